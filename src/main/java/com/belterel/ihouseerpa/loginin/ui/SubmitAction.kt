/*
 * Handles the submit tap: without agreement it only sets a warning message; with agreement it
 * clears focus and, in a coroutine on the given scope, either logs in or signs up depending on
 * isLogin.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.belterel.ihouseerpa.IHouseERPAppViewModel
import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val isAgree: State<Boolean>,
    private val isLogin: Boolean,
    private val viewModel: LoginInViewModel,
    private val appViewModel: IHouseERPAppViewModel,
    private val done: () -> Unit,
    private val attentionMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // isAgree is read at tap time, so a change in agreement between taps changes the outcome.
        if (isAgree.value) {
            focusManager.clearFocus()
            scope.launch {
                if (isLogin) {
                    val result = viewModel.loginIn()
                    // On failure nothing happens here; done runs only after success, and login
                    // first passes the account to the app view model, where getOrThrow cannot
                    // throw.
                    if (result.isSuccess) {
                        appViewModel.loginUpdateAccount(result.getOrThrow())
                        done()
                    }
                } else {
                    // A successful sign-up calls done without updating the app account.
                    val result = viewModel.signUp()
                    if (result.isSuccess) {
                        // 注册完成
                        done()
                    }
                }
            }
        } else {
            attentionMessage.value = "请先阅读以下内容，同意后继续！"
        }
    }
}
