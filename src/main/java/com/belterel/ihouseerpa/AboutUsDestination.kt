/*
 * Wraps AboutUsScreen as a navigation destination that is called with an animation scope and a
 * back stack entry. It reads neither of them and hands the screen only the navigation controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.aboutus.AboutUsScreen

internal class AboutUsDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        AboutUsScreen(navController)

    }

}
