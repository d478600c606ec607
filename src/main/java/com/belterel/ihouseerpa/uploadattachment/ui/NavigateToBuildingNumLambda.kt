/*
 * Binds a navigation controller and a fixed id into a no-argument callback that opens the report
 * building-number screen for that id on each call.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.navigation.getReportBuildingNumScreenRoute

internal class NavigateToBuildingNumLambda(
    private val navController: NavHostController,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        navController.navigate(getReportBuildingNumScreenRoute(id))
    }
}
