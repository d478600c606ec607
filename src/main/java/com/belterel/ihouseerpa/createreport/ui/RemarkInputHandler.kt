/*
 * Text-change handler that stores the remark on the loan view model, truncating longer input to
 * its first 200 characters.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

internal class RemarkInputHandler(private val viewModel: CreateLoanReportViewModel) : (String) -> Unit {

    override fun invoke(it: String) {
        if (it.length < 200) {
            viewModel.setRemark(it)
        } else {
            viewModel.setRemark(it.substring(0, 200))
        }
    }
}
