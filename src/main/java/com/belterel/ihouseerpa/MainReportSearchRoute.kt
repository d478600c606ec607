/*
 * Gives two destinations for the shared report search screen. The class uses type 1. The top-level
 * function uses type 0 and returns a ready lambda.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.report.ui.MainReportSearchScreen

@ExperimentalAnimationApi
class MainReportSearchRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The type is 1 and no title is passed, so the screen uses its own default title.
        MainReportSearchScreen(navController, 1)
    }
}

/**
 * The lambda's receiver and parameter match a composable destination body, so the result can be
 * passed to the nav graph directly, with no wrapper class.
 */
fun MainNewHouseReportSearchRoute(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    MainReportSearchScreen(
        navController,
        type = 0
    )
}
