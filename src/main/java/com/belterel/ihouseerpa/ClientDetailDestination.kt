/*
 * Shows the client detail screen for a back-stack entry, passing on the NavHostController and the
 * entry's id argument.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.clientdetail.ui.ClientDetailScreen

class ClientDetailDestination(private val navController: NavHostController){
    @Composable
    fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry){
        // If there are no arguments or no id, the screen gets an empty string.
        val id = backStackEntry.arguments?.getString("id") ?: ""
        ClientDetailScreen(navController,id)
    }

}
