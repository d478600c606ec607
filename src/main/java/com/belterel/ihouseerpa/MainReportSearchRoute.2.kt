package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.report.ui.MainReportSearchScreen

/**
 * Ignores back stack arguments and always opens the search with tag 0.
 */
fun MainNewHouseReportSearchRoute(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    MainReportSearchScreen(
        navController,
        type = 0
    )
}
