/*
 * Adapts AllCounselorScreen to the navigation destination shape, which takes an animation scope
 * and a back stack entry. Neither is read, so the screen gets only the controller held by this
 * class.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.usercenter.ui.AllCounselorScreen

internal class AllCounselorDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        AllCounselorScreen(navController)

    }

}
