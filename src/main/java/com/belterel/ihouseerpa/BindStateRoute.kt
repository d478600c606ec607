/*
 * Wraps BindStateScreen as a navigation destination; invoke receives an animation scope and
 * back-stack entry but uses neither, passing only the stored controller as navHostController.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.bind.ui.BindStateScreen

internal class BindStateRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        BindStateScreen(navHostController = navController)
    }
}
