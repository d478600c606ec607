/*
 * Forwards each company list that the company screen reports to the view model's setSys, without
 * navigating, so the screen stays open.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.RemodelCompanyData

class SysChangedHandler(
    private val viewModel: CreateRemodelReportViewModel,
) : (List<RemodelCompanyData>) -> Unit {
    override fun invoke(sys: List<RemodelCompanyData>) {
        viewModel.setSys(sys)
    }
}
