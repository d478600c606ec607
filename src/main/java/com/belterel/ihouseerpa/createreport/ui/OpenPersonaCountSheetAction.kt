/*
 * A no-argument callback that forces focus off any text field and then shows the persona count
 * bottom sheet. show() suspends, so it runs in a coroutine launched on the given scope.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenPersonaCountSheetAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val personaCountBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = true)
        scope.launch {
            personaCountBottomSheetState.show()
        }
    }
}
