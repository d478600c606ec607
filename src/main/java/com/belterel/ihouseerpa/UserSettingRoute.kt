/*
 * Exposes UserSettingScreen as a navigation destination; invoke reads no arguments from the
 * back-stack entry and gives the screen only the NavHostController captured at construction.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.usercenter.ui.UserSettingScreen

internal class UserSettingRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        UserSettingScreen(navController = navController)
    }
}
