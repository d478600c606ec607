/*
 * Adapts the splash screen into a navigation destination lambda that ignores its back stack entry
 * and animation scope.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.belterel.ihouseerpa.splash.ui.SplashScreen

val appSplashDestination: @Composable() (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) =
    { SplashScreen() }
