/*
 * Turns a request to open the date-picker bottom sheet into a no-argument callback.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomSheetLambda(
    private val scope: CoroutineScope,
    private val datePickerBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // show() is a suspending call, so it runs in a launched coroutine, and invoke returns
        // without waiting for the sheet to finish opening.
        scope.launch {
            datePickerBottomSheetState.show()
        }
    }
}
