/*
 * Clears focus, then submits the loan report in a coroutine using the current account's token, and
 * calls onBack only when creation succeeds.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitLoanReportAction(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val viewModel: CreateLoanReportViewModel,
    private val accountState: State<Account?>,
    private val onBack: () -> Unit,
) : () -> Unit
{
    override fun invoke() {
        focusManager.clearFocus(true)

        scope.launch {
            // Read inside the coroutine, so this uses the account at submission time; a null
            // account goes through default() instead of stopping the submit.
            val token = accountState.value?.userToken.default()

            // No failure branch is handled here, so a failed create leaves the screen open.
            viewModel.create(token)
                .onSuccess {
                    onBack.invoke()
                }
        }
    }

}
