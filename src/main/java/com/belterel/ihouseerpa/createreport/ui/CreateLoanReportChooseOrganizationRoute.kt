/*
 * Shows the organization-selection step with dark status-bar content. The chosen organization goes
 * through CreateLoanReportChooseOrganizationAction into the view model, and navigation then
 * returns to the create destination.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.createreport.loan.ui.LoanReportChooseOrganizationScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportChooseOrganizationRoute(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val viewModel: CreateLoanReportViewModel
) : @Composable
((AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, it: NavBackStackEntry) {
        systemUiController.statusBarDarkContentEnabled = true
        // No preselected organization is passed; the screen gets only the controller for its own
        // navigation and the pick callback.
        LoanReportChooseOrganizationScreen(
            subNavController,
            CreateLoanReportChooseOrganizationAction(viewModel, subNavController)
        )
    }
}
