/*
 * Resets the view model's loading for a fixed id, reading the account's token only when invoked.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.loginin.model.Account

internal class ResetLoadingWithId(
    private val viewModel: ClientDetailViewModel,
    private val id: String,
    private val accountState: State<Account?>,
) : () -> Unit {
    override fun invoke() {
        val account = accountState.value
        // With no account, the token is an empty string.
        viewModel.resetLoading(account?.userToken ?: "", id)
    }
}
