/*
 * Forwards a pull-to-refresh request to the view model's refresh call.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel

internal class RefreshAction(private val viewModel: AcquisitionConsultantViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
