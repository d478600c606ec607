/*
 * Works the same as ResetLoadingAction1: it calls resetLoading with the current account's token
 * when invoked.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.loginin.model.Account

/**
 * 用当前账号的 userToken（无则为空串）重新加载列表。
 */
private class ResetLoadingAction2(
    private val viewModel: AllViewingViewModel,
    private val accountState: State<Account?>,
) : () -> Unit {
    override fun invoke() {
        // The token is read when the callback runs, so later changes to accountState take effect.
        viewModel.resetLoading(accountState.value?.userToken.orEmpty(), "", true)
    }
}
