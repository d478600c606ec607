/*
 * Wraps MainReportViewModel.loadMore as a (Boolean) -> Unit callback, forwarding each flag
 * unchanged.
 */
package com.belterel.ihouseerpa.report.ui

import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel

internal class LoadMoreAction(
    private val viewModel: MainReportViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.loadMore(value)
    }
}
