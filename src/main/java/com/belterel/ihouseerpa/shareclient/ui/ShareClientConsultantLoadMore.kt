/*
 * Forwards paging requests to the view model, passing along whether the load was triggered by a
 * refresh.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantLoadMore(private val viewModel: ShareClientConsultantViewModel) : (Boolean) -> Unit {
    override fun invoke(fromRefresh: Boolean) {
        viewModel.loadMore(fromRefresh)
    }
}
