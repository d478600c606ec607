/*
 * Exposes BindCheckScreen as a navigation destination. The scope and back stack entry it receives
 * are ignored, and the screen gets only the navigation controller passed in at construction.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.bindcheck.BindCheckScreen

internal class BindCheckDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        BindCheckScreen(navController)

    }

}
