/*
 * Shows the client search screen. The back-stack entry is ignored, and only the NavHostController
 * is passed to ClientSearchScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.client.ui.ClientSearchScreen

class ClientSearchDestination(private val navController: NavHostController){
    @Composable
    fun AnimatedVisibilityScope.invoke(it: NavBackStackEntry){
        ClientSearchScreen(navController)
    }

}
