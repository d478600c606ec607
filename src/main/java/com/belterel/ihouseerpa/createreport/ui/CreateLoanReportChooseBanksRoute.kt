/*
 * Renders the bank-selection step of the loan-report sub-navigation. It seeds the screen with the
 * bank already stored in the report data, and CreateLoanReportBanksAction sends the user's picks
 * back to the view model.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.createreport.loan.ui.LoanChooseBanksScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportChooseBanksRoute(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val createLoanReportData: CreateLoanReportData,
    private val viewModel: CreateLoanReportViewModel
) : @Composable
((AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // Asks for dark status-bar icons. The input destination sets this flag to false, so each
        // route sets it again itself when it composes.
        systemUiController.statusBarDarkContentEnabled = true
        // A null stored bank becomes an empty preselection; otherwise the screen gets a
        // one-element list.
        LoanChooseBanksScreen(
            subNavController,
            if (createLoanReportData.bank == null) emptyList() else listOf(createLoanReportData.bank),
            CreateLoanReportBanksAction(viewModel)
        )
    }
}
