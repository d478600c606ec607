/*
 * Draws the company-choice screen for the remodel report flow. It seeds the screen with the sys
 * value already saved in the report data and sends each change back to the view model through
 * SysChangedHandler.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.createreport.loan.ui.RemodelChooseCompanyScreen
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

class ChooseCompanyRoute(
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
        // This is set on every composition, so the status bar keeps dark icons while this screen
        // is shown.
        systemUiController.statusBarDarkContentEnabled = true
        // A saved sys becomes a one-element list; when none is set, the screen gets an empty list.
        RemodelChooseCompanyScreen(
            subNavController,
            (createRemodelReportData.sys?.let { listOf(it) } ?: listOf()),
            SysChangedHandler(viewModel)
        )
    }
}
