/*
 * Supplies the lazy-list body of the input screen as a single item that builds a
 * CreateLoanReportInputContent from the held dependencies and invokes it. The whole form is one
 * list item, so it composes as one unit. The constructor values are captured, so a new instance is
 * needed whenever any of them should change.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope

class CreateLoanReportInputLazyContent(
    private val createLoanReportData: CreateLoanReportData,
    private val viewModel: CreateLoanReportViewModel,
    private val focusManager: FocusManager,
    private val navController: NavController,
    private val bottomSheetHostState: MutableState<MyBottomSheetHostState>,
    private val scope: CoroutineScope,
    private val account: State<Account?>,
    private val onBack: () -> Unit
) :
    ((LazyListScope) -> Unit) {

    override fun invoke(lazyScope: LazyListScope) {
        // The content object is created inside the item lambda, so it is rebuilt each time this
        // item composes.
        lazyScope.item {
            with(CreateLoanReportInputContent(
                createLoanReportData,
                viewModel,
                focusManager,
                navController,
                bottomSheetHostState,
                scope,
                account,
                onBack
            )) { invoke() }
        }
    }
}
