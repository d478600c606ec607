package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * 户型图详情浮层
 */
@Composable
fun HouseLayoutDetailBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    imageUrl: String // 图片加载地址
) {
}
