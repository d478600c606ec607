/*
 * Shows ReportCheckScreen with the fixed string "2" as its second argument. The first destination
 * passes "1" instead, and neither destination reads its scope or entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.reportaudit.ui.ReportCheckScreen

internal class ReportCheckSecondDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // The value is given positionally after the named navController argument. Kotlin allows
        // that here because it follows the parameter order.
        ReportCheckScreen(
            navController = navController,"2"
        )
    }

}
