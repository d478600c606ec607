/*
 * Turns opening a modal bottom sheet into a plain callback; show() suspends, so invoke launches it
 * in the given scope and returns at once.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
