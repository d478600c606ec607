/*
 * Builds the create-report destination from a back-stack entry. The "building" argument holds
 * JSON, which Gson parses into a ChooseProjectItem and passes to the screen along with the nav
 * controller.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.createreport.ui.CreateNewHouseReportScreen
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem

fun CreateNewHouseReportRoute(
    navController: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    CreateNewHouseReportScreen(
        navController, Gson().fromJson(
            backStackEntry.arguments?.getString("building").orEmpty(),
            ChooseProjectItem::class.java
        )
    )
}
