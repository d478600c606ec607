/*
 * Renders CreateClientChooseScreen for a navigation destination, reading the type, title and
 * clientId route arguments from the back stack entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.createclient.ui.CreateClientChooseScreen

internal class CreateClientChooseComposable(
    private val navController: NavHostController
) {
    
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Each missing argument falls back to an empty string.
        val type = backStackEntry.arguments?.getString("type") ?: ""
        val title = backStackEntry.arguments?.getString("title") ?: ""
        val clientId = backStackEntry.arguments?.getString("clientId") ?: ""

        // The screen takes title before type, which is the reverse of the order they are read
        // above, so keep this positional order when editing the call.
        CreateClientChooseScreen(
            navController,
            title,
            type,
            clientId
        )
    }
}
