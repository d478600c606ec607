package com.belterel.ihouseerpa.clientdetail.ui

import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel

private class RefreshAction(
    private val viewModel: ClientDetailViewModel,
) {
    operator fun invoke() {
        // Delegates straight to the view model with no arguments or state of its own.
        viewModel.refresh()
    }
}
