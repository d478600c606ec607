/*
 * Callback that reloads the follow list by calling refresh on the view model it was built with.
 */
package com.belterel.ihouseerpa.myfollow.ui

import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel

internal class RefreshAction : () -> kotlin.Unit {
    private val viewModel: AllFollowViewModel

    constructor(viewModel: AllFollowViewModel) : super() {
        this.viewModel = viewModel
    }

    override operator fun invoke() {
        viewModel.refresh()
    }
}
