/*
 * Builds destination content that reads the "id" string argument from the back stack entry and
 * shows the client edit apply detail screen with the nav controller.
 */
package com.belterel.ihouseerpa

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.clienteditapplydetail.ui.ClientEditApplyDetailScreen

/**
 * A missing arguments bundle or missing "id" key becomes an empty string, so the screen always
 * receives a non-null id.
 */
@RequiresApi(Build.VERSION_CODES.M)
@OptIn(ExperimentalAnimationApi::class)
internal fun ClientEditRoute95(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    ClientEditApplyDetailScreen(
        navController = navController,
        id = backStackEntry.arguments?.getString("id") ?: ""
    )
}
