/*
 * Opens the shared-client screen for a navigation destination, passing only the nav controller. It
 * reads no route arguments.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.shareclient.ui.ShareClientScreen

/** 共享客户 */
@ExperimentalAnimationApi
class ShareClientRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        ShareClientScreen(navController)
    }
}
