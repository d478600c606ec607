/*
 * Draws the user-choice screen for picking a broker, limited to the organization chosen earlier in
 * the report data. The pick goes through BrokerChosenHandler into the view model, and the flow
 * then returns to the create screen, so an organization should be chosen before this route opens.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.createreport.loan.ui.RemodelReportChooseUserScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

class ChooseUserRoute(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val createRemodelReportData: CreateRemodelReportData,
    private val viewModel: CreateRemodelReportViewModel,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        systemUiController.statusBarDarkContentEnabled = true
        // The orgCode is read through a null-safe chain, so it is null when no organization is
        // set, and default() is applied before it reaches the screen.
        RemodelReportChooseUserScreen(
            subNavController,
            createRemodelReportData.organization?.orgCode.default(),
            BrokerChosenHandler(viewModel, subNavController)
        )
    }
}
