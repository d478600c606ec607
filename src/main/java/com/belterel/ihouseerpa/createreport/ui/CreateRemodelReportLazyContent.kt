/*
 * Builds the lazy list body for the remodel report form. It adds exactly one list item, whose
 * content is a CreateRemodelReportInputItem that receives every dependency this class holds. No
 * other entries are added here.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope

internal class CreateRemodelReportLazyContent(
    private val data: CreateRemodelReportData,
    private val viewModel: CreateRemodelReportViewModel,
    private val focusManager: FocusManager,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val accountState: State<Account?>,
    private val onSuccess: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyColumn: LazyListScope
    ) {
        lazyColumn.item {
            // A new CreateRemodelReportInputItem is built each time this item's content runs. Its
            // invoke gets the item scope through this@item rather than through the with receiver.
            with(CreateRemodelReportInputItem(
                data,
                viewModel,
                focusManager,
                navController,
                scope,
                accountState,
                onSuccess,
            )) { invoke(this@item) }
        }
    }
}
