/*
 * Reuses the report search screen as the renovation report follow-up destination, with a fixed
 * type and its own title.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.report.ui.MainReportSearchScreen

@ExperimentalAnimationApi
class MainReportFollowUpRoute(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The type is 1, as in MainReportSearchRoute, and the title is given explicitly, so the
        // two destinations differ only in that title.
        MainReportSearchScreen(
            navController,
            1,
            "装修报备跟进"
        )
    }
}
