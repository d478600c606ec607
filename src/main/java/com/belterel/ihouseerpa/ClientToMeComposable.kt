/*
 * Renders ClientToMeScreen for a navigation destination, passing only the controller, while the
 * animation scope and back stack entry go unused.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.client.ui.ClientToMeScreen

internal class ClientToMeComposable(
    private val navController: NavHostController
) {
    
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        ClientToMeScreen(navController)
    }
}
