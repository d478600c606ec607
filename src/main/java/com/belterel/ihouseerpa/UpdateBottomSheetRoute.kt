/*
 * Shows the update screen in a bottom-sheet destination. The version info travels as a JSON string
 * in the "versionInfo" argument and is turned back into a VersionInfo object here before the
 * screen is shown.
 */
package com.belterel.ihouseerpa

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.gson.Gson
import com.belterel.ihouseerpa.home.model.VersionInfo
import com.belterel.ihouseerpa.update.UpdateScreen

@OptIn(ExperimentalMaterialNavigationApi::class)
class UpdateBottomSheetRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        val versionInfoJson = backStackEntry.arguments?.getString("versionInfo") ?: ""
        // Gson returns null for an empty string, which is what a missing argument becomes, so that
        // case reaches the null check below.
        val versionInfo = Gson().fromJson(versionInfoJson, VersionInfo::class.java)
        // When no version info is parsed, the sheet draws nothing.
        if (versionInfo != null) {
            UpdateScreen(navController, versionInfo)
        }
    }
}
