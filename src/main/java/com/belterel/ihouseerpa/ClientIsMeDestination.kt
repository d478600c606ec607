/*
 * Exposes ClientIsMeScreen as a navigation destination. It ignores the animation scope and the
 * back stack entry and forwards only the navigation controller it was built with.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.client.ui.ClientIsMeScreen

internal class ClientIsMeDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        ClientIsMeScreen(navController)
    }

}
