/*
 * Wraps an edit callback as a () -> Unit handler that also hides the modal bottom sheet.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class EditSheetAction(
    private val scope: CoroutineScope,
    private val editAction: () -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hideBottomSheet(bottomSheetState)
        }
        // Runs at once, not after hiding ends, because launch returns without waiting for the hide
        // animation.
        editAction()
    }
}
