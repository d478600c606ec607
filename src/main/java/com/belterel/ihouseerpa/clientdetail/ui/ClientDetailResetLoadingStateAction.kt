/*
 * Sets the client detail view model's loadingState back to LoadingState.Init whenever it is
 * invoked as a callback.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.common.util.LoadingState

class ClientDetailResetLoadingStateAction(
    private val viewModel: ClientDetailViewModel
) :
    () -> Unit {
    override fun invoke() {
        viewModel.loadingState = LoadingState.Init
    }
}
