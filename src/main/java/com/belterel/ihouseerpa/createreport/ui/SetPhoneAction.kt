/*
 * Keeps only digit characters before storing the phone, so "12-34 56" becomes "123456" and
 * all-letter input stores an empty string.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel

class SetPhoneAction(
    private val viewModel: CreateNewHouseReportViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setPhone(value.filter { it.isDigit() })
    }
}
