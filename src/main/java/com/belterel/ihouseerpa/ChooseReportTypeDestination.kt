/*
 * Hosts ChooseReportTypeScreen as a navigation destination. The animation scope and the back stack
 * entry are accepted to match the callback shape, but only the navigation controller reaches the
 * screen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.createreport.ui.ChooseReportTypeScreen

internal class ChooseReportTypeDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        ChooseReportTypeScreen(navController)
    }

}
