/*
 * Holds sheet visibility, route and id; defaults describe a hidden sheet.
 */
package com.belterel.ihouseerpa

data class BottomSheetViewModelState(
    var isShow: Boolean = false,
    var route: String = "",
    var id: Long = 0,
)
