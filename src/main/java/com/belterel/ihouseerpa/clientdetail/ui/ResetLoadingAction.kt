/*
 * Reads the account when invoked rather than when built, then asks the view model to reset loading
 * for this customer using that account's token.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.loginin.model.Account

private class ResetLoadingAction(
    private val viewModel: AllViewingViewModel,
    private val customerId: String,
    private val accountState: State<Account?>
) : () -> Unit {
    override fun invoke() {
        val account = accountState.value
        // A missing account or token is passed as an empty string rather than null.
        val userToken = account?.userToken.orEmpty()
        viewModel.resetLoading(userToken, customerId)
    }
}
