/*
 * No-argument callback that calls refresh on the view model each time it is invoked.
 */
package com.belterel.ihouseerpa.report.ui

import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel

internal class RefreshAction(
    private val viewModel: MainReportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
