/*
 * Renders AddFollowScreen for a navigation destination, reading the "id" route argument from the
 * back stack entry and passing it along with the controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.myfollow.ui.AddFollowScreen

internal class AddFollowComposable(
    private val navController: NavHostController
) {
    
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing argument bundle or id key gives an empty string, never null.
        val id = backStackEntry.arguments?.getString("id") ?: ""
        AddFollowScreen(navController, id)
    }
}
