package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.createclient.ui.CreateClientChooseScreen

internal class CreateClientChooseComposable(
    private val navController: NavHostController
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Each of the three arguments independently falls back to an empty string when missing.
        val type = backStackEntry.arguments?.getString("type") ?: ""
        val title = backStackEntry.arguments?.getString("title") ?: ""
        val clientId = backStackEntry.arguments?.getString("clientId") ?: ""

        // Argument order is title before type, unlike the order they are read above.
        CreateClientChooseScreen(
            navController,
            title,
            type,
            clientId
        )
    }
}
