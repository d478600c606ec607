/*
 * Restarts loading in the view model by passing null instead of a query condition.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel

internal class LoadingResetAction(private val viewModel: LoanChooseBankViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.initOrResetLoading(null)
    }
}
