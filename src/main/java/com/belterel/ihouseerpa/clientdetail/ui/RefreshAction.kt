/*
 * Wraps the viewing view model's refresh call as a reusable no-argument callback.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel

private class RefreshAction(
    private val viewModel: AllViewingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
