/*
 * Opens the "my acquisitions" screen for a navigation destination, passing only the nav
 * controller. It reads nothing from the back-stack entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.acquisition.ui.MyAcquisitionScreen

/** 我的下户 */
@ExperimentalAnimationApi
class MyAcquisitionRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        MyAcquisitionScreen(navController)
    }
}
