/*
 * Packs the report-submit click into a no-argument callback: it drops focus from the current
 * input, then starts createReportAction on the given coroutine scope.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClearFocusAndSubmit(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val viewModel: CreateNewHouseReportViewModel,
    private val accountState: State<Account?>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // force = true clears focus even when the focused element would otherwise refuse to
        // release it.
        focusManager.clearFocus(force = true)
        // launch returns at once, so invoke does not wait for the submission to finish; the
        // account is passed as State, so its value is read only when the action runs.
        scope.launch {
            createReportAction(viewModel, accountState, navController)
        }
    }

}
