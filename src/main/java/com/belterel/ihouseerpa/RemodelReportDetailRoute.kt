/*
 * Builds the remodel report detail destination by handing the nav controller and the "id" argument
 * to RemodelReportDetailNavScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.remodelreportdetail.ui.RemodelReportDetailNavScreen

fun RemodelReportDetailRoute(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    RemodelReportDetailNavScreen(
        navController,
        backStackEntry.arguments?.getString("id").orEmpty()
    )
}
