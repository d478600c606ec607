/*
 * Opens the acquisition detail screen for a navigation destination, reading the record id from the
 * back-stack entry passed to invoke.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.acquisitiondetail.ui.AcquisitionDetailNavScreen

/** 下户详情 */
@ExperimentalAnimationApi
class AcquisitionDetailRoute(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // If the arguments bundle or its "id" entry is missing, the id becomes an empty string, so
        // the screen never gets null.
        val id = backStackEntry.arguments?.getString("id") ?: ""
        AcquisitionDetailNavScreen(navController, id)
    }
}
