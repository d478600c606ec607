/*
 * Callback that restarts loading in the view model with the account's token. It reads accountState
 * each time it is invoked, so a token that changes after construction is still used.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.loginin.model.Account

internal class ResetLoadingAction1 : () -> Unit {
    private val viewModel: AllFollowViewModel
    private val accountState: State<Account>

    constructor(viewModel: AllFollowViewModel, accountState: State<Account>) {
        this.viewModel = viewModel
        this.accountState = accountState
    }

    override operator fun invoke() {
        // A null token is sent as an empty string. The second argument is always empty and the
        // flag is always true.
        viewModel.resetLoading(
            accountState.value?.userToken ?: "",
            "",
            true,
        )
    }
}
