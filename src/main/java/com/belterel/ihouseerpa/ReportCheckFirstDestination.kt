/*
 * Shows ReportCheckScreen with the fixed string "1" as its second argument. The second destination
 * differs only by passing "2", and the scope and entry are ignored.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.reportaudit.ui.ReportCheckScreen

internal class ReportCheckFirstDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // The literal is a string, not a number. It is passed positionally after the named
        // navController argument.
        ReportCheckScreen(
            navController = navController,"1"
        )
    }

}
