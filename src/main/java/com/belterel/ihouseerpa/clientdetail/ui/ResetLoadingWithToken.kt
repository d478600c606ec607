package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.loginin.model.Account

private class ResetLoadingWithToken(
    private val viewModel: ClientDetailViewModel,
    private val accountState: State<Account?>,
) {
    operator fun invoke() {
        val account = accountState.value
        // Without an account the token falls back to an empty string, and the id is always empty
        // here.
        viewModel.resetLoading(account?.userToken ?: "", "")
    }
}
