/*
 * Shows the building-number choice screen for the entry's id argument, with the third parameter
 * fixed to false. An absent id becomes an empty string.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.uploadattachment.ui.ReportChooseBuildingNumScreen

class ReportChooseBuildingFalseDestination(private val navController: NavHostController){
    @Composable
    fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry){
        val id = backStackEntry.arguments?.getString("id") ?: ""
        ReportChooseBuildingNumScreen(navController, id,false)
    }

}
