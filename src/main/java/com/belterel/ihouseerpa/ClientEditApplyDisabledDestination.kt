/*
 * Shows ClientEditApplyScreen without the second argument. This is the one difference from
 * ClientEditApplyEnabledDestination, which passes true there. The animation scope and the back
 * stack entry are never read.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.clienteidtapply.ui.ClientEditApplyScreen

internal class ClientEditApplyDisabledDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        // Second parameter left at its default value
        ClientEditApplyScreen(navController)
    }

}
