/*
 * Opens the screen for adding a renovation report when its navigation destination is shown. Only
 * the nav controller is handed over, so the screen gets no route arguments and its navigation all
 * goes through that shared controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.createreport.ui.CreateRemodelReportScreen

/** 添加装修报备路由 */
@ExperimentalAnimationApi
class CreateRemodelReportRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        CreateRemodelReportScreen(navController)
    }
}
