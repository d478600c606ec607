/*
 * Draws the organization-choice screen and hands it an OrganizationChosenHandler. Picking an
 * organization writes it into the view model and pops back to the create screen, which owns the
 * report state.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.createreport.loan.ui.RemodelReportChooseOrganizationScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

class ChooseOrganizationRoute(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val viewModel: CreateRemodelReportViewModel,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // This is set on every composition, so the status bar icons stay dark while this route is
        // showing.
        systemUiController.statusBarDarkContentEnabled = true
        RemodelReportChooseOrganizationScreen(
            subNavController,
            OrganizationChosenHandler(viewModel, subNavController)
        )
    }
}
