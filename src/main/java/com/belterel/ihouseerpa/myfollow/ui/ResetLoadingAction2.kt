/*
 * Does the same as ResetLoadingAction1: each call reads the current account token from
 * accountState and restarts loading in the view model with it.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.loginin.model.Account

internal class ResetLoadingAction2 : () -> Unit {
    private val viewModel: AllFollowViewModel
    private val accountState: State<Account>

    constructor(viewModel: AllFollowViewModel, accountState: State<Account>) {
        this.viewModel = viewModel
        this.accountState = accountState
    }

    override operator fun invoke() {
        // A missing token becomes an empty string. The second argument is fixed as empty and the
        // flag as true.
        viewModel.resetLoading(
            accountState.value?.userToken ?: "",
            "",
            true,
        )
    }
}
