package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.runtime.MutableState

/** 只选中第一个【街道区域】 */
@Suppress("FunctionName")
internal fun SelectFirstSubDistrict(currentSubDistrictIndexs: MutableState<Set<Int>>): () -> Unit = {
    currentSubDistrictIndexs.value = setOf(0)
}
