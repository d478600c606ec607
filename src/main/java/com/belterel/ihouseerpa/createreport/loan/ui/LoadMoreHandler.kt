/*
 * Forwards each load-more request to the view model, passing the Boolean argument through
 * unchanged.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel

internal class LoadMoreHandler(private val viewModel: LoanChooseBankViewModel) : (Boolean) -> Unit {
    override fun invoke(max: Boolean) = viewModel.loadMore(max)
}
