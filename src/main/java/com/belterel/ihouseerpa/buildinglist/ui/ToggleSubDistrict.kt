package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.runtime.MutableState

/** 切换【街道区域】的一个选中状态 */
@Suppress("FunctionName")
internal fun ToggleSubDistrict(
    index: Int,
    currentSubDistrictIndexs: MutableState<Set<Int>>,
): (Boolean) -> Unit = {
    if (it) {
        // 选中
        currentSubDistrictIndexs.value =
            currentSubDistrictIndexs.value - 0 + index
    } else {
        // 不选
        currentSubDistrictIndexs.value =
            currentSubDistrictIndexs.value - 0 - index
    }
}
