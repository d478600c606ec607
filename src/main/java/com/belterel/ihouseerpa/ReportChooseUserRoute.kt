/*
 * Composable route entry that reads the "orgCode" string argument and passes it, with the nav
 * controller, to ReportChooseUserScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.createreport.ui.ReportChooseUserScreen

internal class ReportChooseUserRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        val orgCode: String = run {
            val value = it.arguments?.getString("orgCode")
            // A missing argument or missing bundle gives an empty code rather than null.
            value.orEmpty()
        }
        ReportChooseUserScreen(
            navController,
            orgCode
        )
    }
}
