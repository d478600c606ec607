/*
 * A () -> Unit handler that hides the modal bottom sheet and passes the negation of isAble to
 * toValid.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ValidateSheetAction(
    private val scope: CoroutineScope,
    private val toValid: (Boolean) -> Unit,
    private val isAble: Boolean,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            hideBottomSheet(bottomSheetState)
        }
        // Requests the opposite of the current state
        toValid(!isAble)
    }
}
