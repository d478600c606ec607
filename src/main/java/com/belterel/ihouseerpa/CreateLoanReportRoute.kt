/*
 * Opens the screen for adding a loan report when its navigation destination is shown. Only the nav
 * controller is handed over, so the screen gets no route arguments and its navigation all goes
 * through that shared controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.createreport.ui.CreateLoanReportScreen

/** 添加贷款报备路由 */
@ExperimentalAnimationApi
class CreateLoanReportRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        CreateLoanReportScreen(navController)
    }
}
