package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.clientdetail.ui.AllFollowScreen

/**
 * Destination body passing the customer id to the all-follow list screen.
 */
internal class AllFollowComposable(
    private val navController: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // A missing "customerId" yields an empty string rather than null.
        val customerId = backStackEntry.arguments?.getString("customerId") ?: ""
        AllFollowScreen(navController, customerId)
    }
}
