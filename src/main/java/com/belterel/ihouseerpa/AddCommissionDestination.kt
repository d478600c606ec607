/*
 * Shows the commission-adding screen for a navigation back-stack entry. It reads the entry's
 * arguments and passes them, with the shared NavHostController, to AddCommissionScreen.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.commission.ui.AddCommissionScreen

class AddCommissionDestination(private val navController: NavHostController){
    @Composable
    fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry){
        val id = backStackEntry.arguments?.getString("id") ?: ""
        val isAddCommission = backStackEntry.arguments?.getBoolean("isAddCommission") ?: false
        // If an argument or the whole bundle is missing, the values fall back to an empty id,
        // false and 0f, so the screen is still composed.
        val requestedCommission = backStackEntry.arguments?.getFloat("commission") ?: 0f
        AddCommissionScreen(navController,id,isAddCommission,requestedCommission)
    }

}
