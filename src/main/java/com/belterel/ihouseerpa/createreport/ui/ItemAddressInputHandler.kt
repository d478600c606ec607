/*
 * Text-change handler that stores the item address on the loan view model, capped at 200
 * characters.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

internal class ItemAddressInputHandler(private val viewModel: CreateLoanReportViewModel) : (String) -> Unit {

    override fun invoke(it: String) {
        // For example, 250 typed characters become the first 200.
        if (it.length < 200) {
            viewModel.setItemAddress(it)
        } else {
            viewModel.setItemAddress(it.substring(0, 200))
        }
    }
}
