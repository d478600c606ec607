/*
 * No-argument action that asks the view model to refresh, for use as a refresh callback.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel

internal class RefreshAction(private val viewModel: LoanChooseBankViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
