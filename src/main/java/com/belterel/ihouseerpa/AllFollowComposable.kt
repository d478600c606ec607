/*
 * Renders AllFollowScreen for a navigation destination, handing it the controller and the
 * customerId route argument read from the back stack entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.clientdetail.ui.AllFollowScreen

internal class AllFollowComposable(
    private val navController: NavHostController
) {
    
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // An absent customerId becomes an empty string rather than null.
        val customerId = backStackEntry.arguments?.getString("customerId") ?: ""
        AllFollowScreen(navController, customerId)
    }
}
