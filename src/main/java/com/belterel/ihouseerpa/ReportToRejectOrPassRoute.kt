/*
 * Composable route entry that reads the "id" string and "isPass" Boolean arguments and shows
 * ReportOrPassToRejectScreen with them and the nav controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.reportdetail.ui.ReportOrPassToRejectScreen

internal class ReportToRejectOrPassRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        val id: String = run {
            val value = it.arguments?.getString("id")
            // A missing id becomes an empty string.
            value.orEmpty()
        }
        // Without arguments the screen defaults to the pass flow
        val isPass: Boolean = run {
            // Bundle.getBoolean returns false when the key is absent, so the true default applies
            // only when the whole bundle is null.
            val value = it.arguments?.getBoolean("isPass")
            value ?: true
        }
        ReportOrPassToRejectScreen(
            navController,
            id,
            isPass
        )
    }
}
