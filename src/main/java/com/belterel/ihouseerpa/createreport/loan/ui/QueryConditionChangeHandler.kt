/*
 * Turns each text change into a new search. It copies the captured query condition with only its
 * name replaced and restarts loading with that copy.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import com.belterel.ihouseerpa.createreport.loan.viewmodel.BankQueryCondition
import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel

internal class QueryConditionChangeHandler(
    private val viewModel: LoanChooseBankViewModel,
    private val queryCondition: BankQueryCondition,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // copy leaves the captured condition unchanged, so every call starts from the same base
        // condition.
        viewModel.initOrResetLoading(queryCondition.copy(name = it))
    }
}
