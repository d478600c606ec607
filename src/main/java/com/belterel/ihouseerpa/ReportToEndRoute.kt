/*
 * Composable route entry that reads the "id" string argument and passes it, with the nav
 * controller, to ReportToEndScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.reportdetail.ui.ReportToEndScreen

internal class ReportToEndRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        val id: String = run {
            val value = it.arguments?.getString("id")
            // A missing argument or missing bundle gives an empty id rather than null.
            value.orEmpty()
        }
        ReportToEndScreen(
            navController,
            id
        )
    }
}
