/*
 * Composable route entry with no arguments: it ignores the animation scope and back stack entry
 * and shows ReportSearchScreen with the nav controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.reportsearch.ui.ReportSearchScreen

internal class ReportSearchRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        ReportSearchScreen(
            navController
        )
    }
}
