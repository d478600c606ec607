/*
 * Adapts a navigation destination to BindScreen: the composable invoke ignores its animation scope
 * and back-stack entry and hands the screen only the stored NavHostController.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.bind.ui.BindScreen

internal class BindRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        BindScreen(navController = navController)
    }
}
