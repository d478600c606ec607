/*
 * Shows BindCheckDetailScreen as a navigation destination, taking its id from the arguments of the
 * back stack entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.bindcheck.BindCheckDetailScreen

internal class BindCheckDetailDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing bundle or a missing "id" key yields null here. orEmpty turns that into an
        // empty string, so the screen always gets a non-null id.
        val id = backStackEntry.arguments?.getString("id")
        BindCheckDetailScreen(navController, id.orEmpty())
    }

}
