/*
 * Text-change handler that keeps only digit characters, so "12-34 5" is stored as "12345", with no
 * length cap.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

internal class PhoneInputHandler(private val viewModel: CreateLoanReportViewModel) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.setPhone(value.filter {
            it.isDigit()
        })
    }
}
