package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.authentication.ui.AuthenticationScreen

/**
 * Destination body for the authentication screen.
 */
internal class AuthenticationComposable(
    private val navController: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The second argument pops this destination off the back stack, returning to the previous
        // screen.
        AuthenticationScreen(navController, { navController.popBackStack() })
    }
}
