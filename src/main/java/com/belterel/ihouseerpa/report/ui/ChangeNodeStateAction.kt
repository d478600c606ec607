/*
 * Wraps MainReportViewModel.changeNodeState as an (Int) -> Unit callback, passing each value
 * through unchanged.
 */
package com.belterel.ihouseerpa.report.ui

import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel

internal class ChangeNodeStateAction(
    private val viewModel: MainReportViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.changeNodeState(value)
    }
}
