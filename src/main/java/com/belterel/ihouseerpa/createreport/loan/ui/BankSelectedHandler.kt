/*
 * Binds one bank item to the view model, so that a Boolean selection callback sets that item's
 * selected state.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.BankData

internal class BankSelectedHandler(
    private val viewModel: LoanChooseBankViewModel,
    private val item: BankData,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) = viewModel.setSelectedState(item, selected)
}
