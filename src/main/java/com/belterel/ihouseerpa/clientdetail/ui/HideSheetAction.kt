/*
 * A () -> Unit handler that only hides the modal bottom sheet and runs no other callback.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class HideSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // hide() suspends, so it runs in a coroutine in scope, and invoke returns before hiding
        // completes.
        scope.launch { hideBottomSheet(bottomSheetState) }
    }
}
