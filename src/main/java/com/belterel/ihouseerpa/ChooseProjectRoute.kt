/*
 * Rebuilds the list of already chosen projects from a JSON back-stack argument and opens
 * ChooseProjectScreen with it as the initial selection.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.createreport.ui.ChooseProjectScreen
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem

internal class ChooseProjectRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // With no arguments or no projectsJson key this is an empty string, so Gson returns null
        // and the selection starts empty through the fallback below.
        val projectsJson = backStackEntry.arguments?.getString("projectsJson") ?: ""
        // An anonymous TypeToken subclass preserves the generic List<ChooseProjectItem> type so
        // Gson builds typed elements.
        val projectsType = object : TypeToken<List<ChooseProjectItem>>() {}.type
        val projects = Gson().fromJson<List<ChooseProjectItem>>(projectsJson, projectsType)

        ChooseProjectScreen(
            navController = navController,
            initSelectedProjects = projects ?: emptyList(),
        )
    }
}
