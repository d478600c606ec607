/*
 * Composable route entry that reads the "buildingId" string argument and passes it, with the nav
 * controller, to BuildingDetailScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.buildingdetail.ui.BuildingDetailScreen

internal class BuildingDetailRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        val buildingId: String = run {
            val value = it.arguments?.getString("buildingId")
            // A missing argument or missing bundle gives an empty id rather than null.
            value.orEmpty()
        }
        BuildingDetailScreen(
            navController,
            buildingId
        )
    }
}
