/*
 * Hosts the loan-report input destination. It switches the status bar to light content, creates a
 * coroutine scope tied to this composition, and hands the view model, report data, loading state
 * and a back action to CreateLoanReportInputScreen. The back action uses the outer navController
 * rather than subNavController, so it leaves the loan-report flow instead of moving between its
 * steps.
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
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportInputComposable(
    private val systemUiController: SystemUiController,
    private val subNavController: NavHostController,
    private val viewModel: CreateLoanReportViewModel,
    private val createLoanReportData: CreateLoanReportData,
    private val loadingState: LoadingState,
    private val navController: NavController
) : @Composable
((androidx.compose.animation.AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, it: NavBackStackEntry) {
        systemUiController.statusBarDarkContentEnabled = false
        // rememberCoroutineScope keeps one scope across recompositions and cancels its jobs when
        // this destination leaves composition.
        val scope = rememberCoroutineScope()

        CreateLoanReportInputScreen(
            subNavController,
            scope,
            viewModel,
            createLoanReportData,
            loadingState,
            CreateLoanReportPopBack(navController)
        )
    }
}
