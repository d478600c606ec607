/*
 * Forwards the list's load-more signal and its boolean flag unchanged to the view model.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel

internal class LoadMoreAction(private val viewModel: AcquisitionConsultantViewModel) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.loadMore(it)
    }
}
