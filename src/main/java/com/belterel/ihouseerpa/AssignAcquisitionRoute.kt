/*
 * Opens the assign-acquisition screen for a navigation destination and passes it the shared nav
 * controller so the screen can move to other destinations. It reads no route arguments.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.acquisition.ui.AssignAcquisitionScreen

/** 指定下户 */
@ExperimentalAnimationApi
class AssignAcquisitionRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        AssignAcquisitionScreen(navController)
    }
}
