/*
 * Keeps only digit characters before storing the phone, so "(02) 1234-5678" is saved as
 * "0212345678".
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

@JvmInline
internal value class CreateRemodelReportPhoneCallback(private val viewModel: CreateRemodelReportViewModel) :
    (String) -> Unit {
    override fun invoke(phone: String) {
        viewModel.setPhone(phone.filter { it.isDigit() })
    }
}
