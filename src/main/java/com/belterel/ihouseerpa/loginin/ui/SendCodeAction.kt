/*
 * Clears focus, then launches a coroutine that asks the view model to send a code.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SendCodeAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val viewModel: LoginInViewModel,
    private val phone: State<String>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Reading phone.value inside the coroutine picks up the current text when it runs, not a
        // value captured at construction.
        scope.launch {
            viewModel.sendCode(phone.value)
        }
    }
}
