/*
 * Wraps MainReportViewModel.changeStatusState as an (Int) -> Unit callback, passing each value
 * through unchanged.
 */
package com.belterel.ihouseerpa.report.ui

import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel

internal class ChangeStatusStateAction(
    private val viewModel: MainReportViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.changeStatusState(value)
    }
}
