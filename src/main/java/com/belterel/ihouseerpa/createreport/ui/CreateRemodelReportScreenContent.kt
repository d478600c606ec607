/*
 * Composable entry point for the remodel report screen. On each composition it switches the status
 * bar to light content, remembers a coroutine scope and renders CreateRemodelReportInputScreen
 * with the sub-navigation controller, view model, form data and loading state. Back and success
 * are wired to the outer navController: backing out pops this screen, while a successful submit
 * returns to the main route.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.google.accompanist.systemuicontroller.SystemUiController
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

internal class CreateRemodelReportScreenContent(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val viewModel: CreateRemodelReportViewModel,
    private val createRemodelReportData: CreateRemodelReportData,
    private val loadingState: LoadingState,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        systemUiController.statusBarDarkContentEnabled = false
        // The scope is tied to this composition and is cancelled when it leaves.
        val scope = rememberCoroutineScope()
        CreateRemodelReportInputScreen(
            subNavController,
            scope,
            viewModel,
            createRemodelReportData,
            loadingState,
            onBack = CreateRemodelReportPopSelfClick(navController),
            onSuccess = CreateRemodelReportMainScreenPopTo(navController)
        )
    }
}
