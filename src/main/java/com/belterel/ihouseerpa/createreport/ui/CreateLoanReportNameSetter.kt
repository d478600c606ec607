/*
 * Adapts the view model's setName into a plain String-to-Unit function that forwards each name
 * unchanged.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportNameSetter(private val viewModel: CreateLoanReportViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.setName(name)
    }
}
