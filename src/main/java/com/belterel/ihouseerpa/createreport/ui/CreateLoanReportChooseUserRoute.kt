/*
 * Shows the user-selection step, limited to the organization already held in the report data. A
 * pick is stored as the broker through CreateLoanReportChooseBrokerAction, so setBroker runs
 * before the stack returns to the create destination.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.createreport.loan.ui.LoanReportChooseUserScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportChooseUserRoute(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val createLoanReportData: CreateLoanReportData,
    private val viewModel: CreateLoanReportViewModel
) : @Composable
((AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, it: NavBackStackEntry) {
        systemUiController.statusBarDarkContentEnabled = true
        // The organization code is read at composition. If no organization has been chosen yet,
        // the safe call yields null and default() supplies the argument instead.
        LoanReportChooseUserScreen(
            subNavController,
            createLoanReportData.organization?.orgCode.default(),
            CreateLoanReportChooseBrokerAction(viewModel, subNavController)
        )
    }
}
