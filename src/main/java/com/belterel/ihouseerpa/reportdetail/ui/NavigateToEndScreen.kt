/*
 * Navigates to the commission settlement screen for one report, as a () -> Unit click action whose
 * only route argument is the report id.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.navigation.getReportToEndScreenRoute
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail

/**
 * 结佣
 * */
internal class NavigateToEndScreen(
    private val navController: NavHostController,
    private val detail: ReportDetail,
) : () -> Unit {
    override fun invoke() {
        // A null id is sent as an empty string.
        navController.navigate(
            getReportToEndScreenRoute(detail.id.orEmpty())
        )
    }
}
