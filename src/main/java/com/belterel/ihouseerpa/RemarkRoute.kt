/*
 * Builds the remark destination, passing the nav controller, the "id" argument and the "isPass"
 * flag to RemarkScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.clienteditapplydetail.ui.RemarkScreen

fun RemarkRoute(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    RemarkScreen(
        navController,
        backStackEntry.arguments?.getString("id").orEmpty(),
        backStackEntry.arguments?.getBoolean("isPass") ?: false
    )
}
