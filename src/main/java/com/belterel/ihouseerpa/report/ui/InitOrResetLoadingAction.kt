/*
 * No-argument callback that calls initOrResetLoading on the view model, always passing null.
 */
package com.belterel.ihouseerpa.report.ui

import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel

internal class InitOrResetLoadingAction(
    private val viewModel: MainReportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.initOrResetLoading(null)
    }
}
