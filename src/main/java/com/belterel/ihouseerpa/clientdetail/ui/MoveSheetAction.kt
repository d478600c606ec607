/*
 * Wraps a move callback as a () -> Unit handler that also hides the modal bottom sheet, in the
 * same way as EditSheetAction.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class MoveSheetAction(
    private val scope: CoroutineScope,
    private val moveAction: () -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hideBottomSheet(bottomSheetState)
        }
        // Called immediately, so the sheet may still be animating closed when this runs.
        moveAction()
    }
}
