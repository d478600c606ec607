/*
 * Submit handler that drops keyboard focus, then launches the create call on the given scope and
 * runs onSuccess only if it succeeds.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitClick(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val viewModel: CreateRemodelReportViewModel,
    private val accountState: State<Account?>,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(true)
        scope.launch {
            // The account is read when the coroutine runs; a null account still yields a token
            // through default().
            val token = accountState.value?.userToken.default()
            val result = viewModel.create(token)
            // On failure nothing more happens here.
            if (result.isSuccess) {
                onSuccess()
            }
        }
    }
}
