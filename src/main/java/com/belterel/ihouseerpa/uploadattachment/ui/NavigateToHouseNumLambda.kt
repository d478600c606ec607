/*
 * Combines a view model check with navigation into a no-argument callback that opens the
 * house-number screen, using the value returned by checkBuildingNum as the route argument.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.navigation.getReportHouseNumScreenRoute
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel

internal class NavigateToHouseNumLambda(
    private val viewModel: UploadAttachmentViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val barNum = viewModel.checkBuildingNum()
        // A null result from checkBuildingNum ends the call without navigating, so the current
        // screen stays in place.
        if (barNum != null) {
            navController.navigate(getReportHouseNumScreenRoute(barNum))
        }
    }
}
