/*
 * Exposes ReportChooseOrganizationScreen as a navigation destination; invoke takes no arguments
 * from the back-stack entry, ignores the animation scope and passes only the stored
 * NavHostController.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.createreport.ui.ReportChooseOrganizationScreen

internal class ReportChooseOrganizationRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        ReportChooseOrganizationScreen(navController = navController)
    }
}
