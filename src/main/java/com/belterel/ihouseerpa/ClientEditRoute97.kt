/*
 * Builds destination content for the client edit apply detail screen, passing the "id" argument
 * and the nav controller.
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
 * Like the other route, a missing "id" becomes an empty string, but this destination passes
 * isCanCheck = false.
 */
@RequiresApi(Build.VERSION_CODES.M)
@OptIn(ExperimentalAnimationApi::class)
internal fun ClientEditRoute97(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    ClientEditApplyDetailScreen(
        navController = navController,
        id = backStackEntry.arguments?.getString("id")
            ?: "",
        isCanCheck = false
    )
}
