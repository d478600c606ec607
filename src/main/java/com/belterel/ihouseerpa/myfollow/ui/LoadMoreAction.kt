/*
 * Retry callback for the load-more error footer. It calls loadMore on the view model it was built
 * with, passing true.
 */
package com.belterel.ihouseerpa.myfollow.ui

import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel

internal class LoadMoreAction : () -> kotlin.Unit {
    private val viewModel: AllFollowViewModel

    constructor(viewModel: AllFollowViewModel) : super() {
        this.viewModel = viewModel
    }

    override operator fun invoke() {
        viewModel.loadMore(true)
    }
}
