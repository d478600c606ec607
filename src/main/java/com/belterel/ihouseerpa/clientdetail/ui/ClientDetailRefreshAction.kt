/*
 * Adapts the view model's refresh call into a plain no-argument callback.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel

internal class ClientDetailRefreshAction(
    private val viewModel: ClientDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
