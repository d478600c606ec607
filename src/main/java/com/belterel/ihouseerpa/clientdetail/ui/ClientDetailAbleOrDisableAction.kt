/*
 * Wraps a client detail item and an enable-or-disable flag as a no-argument callback that asks
 * ClientDetailViewModel to change that client using the current account.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.runtime.State

import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account

class ClientDetailAbleOrDisableAction(
    private val viewModel: ClientDetailViewModel,
    private val item: ClientDetail.Item,
    private val able: Boolean,
    private val accountDelegate: State<Account?>,
) :
    () -> Unit {
    override fun invoke() {
        // The account is read from the State when the callback runs, not when it is built, and
        // each nullable value passes through default().
        viewModel.ableOrDisableClient(
            accountDelegate.value?.userToken.default(),
            item.id.default(),
            able, accountDelegate.value?.userId.default()
        )
    }
}
