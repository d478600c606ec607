/*
 * Wraps AllViewingViewModel.refresh as a no-argument function value that can be passed as a () ->
 * Unit callback.
 */
package com.belterel.ihouseerpa.takelook.ui

import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel

/**
 * 刷新列表。
 */
private class RefreshAction(private val viewModel: AllViewingViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.refresh()
    }
}
