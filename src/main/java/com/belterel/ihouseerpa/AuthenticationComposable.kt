/*
 * Renders AuthenticationScreen for a navigation destination and reads no route arguments from the
 * back stack entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.authentication.ui.AuthenticationScreen

internal class AuthenticationComposable(
    private val navController: NavHostController
) {
    
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The lambda pops the back stack, which returns to the destination that opened this
        // screen.
        AuthenticationScreen(navController, { navController.popBackStack() })
    }
}
