package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.loginin.model.Account

internal class ResetLoadingWithToken(
    private val viewModel: ClientDetailViewModel,
    private val accountState: State<Account?>,
) : () -> Unit {
    override fun invoke() {
        val account = accountState.value
        // Without an account the token falls back to an empty string; the id is the one the
        // view model last loaded.
        viewModel.resetLoading(account?.userToken ?: "", viewModel.key)
    }
}
