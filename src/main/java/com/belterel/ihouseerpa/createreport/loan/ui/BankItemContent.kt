/*
 * Renders one bank row of a lazy list by passing the row's data, whether the view model currently
 * marks that bank's id as selected, and a handler that writes selection changes back to the view
 * model.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel
import com.belterel.ihouseerpa.createreport.viewmodel.BankData

internal class BankItemContent(private val viewModel: LoanChooseBankViewModel) :
    @Composable (LazyItemScope, BankData) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, item: BankData) {
        ChooseBankItemUI(
            item,
            viewModel.isSelected(item.id.default_("")),
            BankSelectedHandler(viewModel, item)
        )
    }
}
