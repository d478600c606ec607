/*
 * Passes the bank list picked on the bank-selection screen straight to the view model's setBank,
 * with no filtering or navigation.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.BankData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportBanksAction(private val viewModel: CreateLoanReportViewModel) :
    (List<BankData>) -> Unit {
    override fun invoke(it: List<BankData>) {
        viewModel.setBank(it)
    }
}
