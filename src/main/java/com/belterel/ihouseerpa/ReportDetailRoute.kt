/*
 * Opens the process detail screen for a navigation destination, passing the report id read from
 * the back-stack entry's "reportId" argument.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.reportdetail.ui.ReportDetailScreen

/** 流程详情 */
@ExperimentalAnimationApi
class ReportDetailRoute(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // If the arguments bundle or the "reportId" entry is missing, the id becomes an empty
        // string, so the screen never gets null.
        val reportId = backStackEntry.arguments?.getString("reportId") ?: ""
        ReportDetailScreen(navController, reportId)
    }
}
