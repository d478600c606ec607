/*
 * Shows ClientEditApplyScreen with true as its second argument. The disabled destination leaves
 * that parameter at its default instead. The scope and the entry go unused.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.clienteidtapply.ui.ClientEditApplyScreen

internal class ClientEditApplyEnabledDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry
    ) {
        ClientEditApplyScreen(navController, true)
    }

}
