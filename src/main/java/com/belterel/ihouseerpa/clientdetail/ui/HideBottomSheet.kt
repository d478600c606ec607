/*
 * Shared suspend helper that hides a modal bottom sheet, suspending until the hide finishes.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.hide()
}
