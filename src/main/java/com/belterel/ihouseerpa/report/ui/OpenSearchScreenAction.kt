package com.belterel.ihouseerpa.report.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.report.viewmodel.MainReportQueryCondition

/**
 * Picks the search route from the current report type at click time, not when the action is built.
 */
private class OpenSearchScreenAction(
    private val queryCondition: MainReportQueryCondition,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // New-house reports have their own search screen; every other type uses the remodel one
        if (queryCondition.types.value == "新房") {
            navController.navigate("mainNewHouseReportSearchScreenRoute")
        } else {
            navController.navigate("mainRemodelReportSearchScreenRoute")
        }
    }
}
