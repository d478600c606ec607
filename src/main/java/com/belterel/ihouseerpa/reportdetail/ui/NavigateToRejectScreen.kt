/*
 * Opens the shared reject-or-pass screen in reject mode for one report, as a () -> Unit click
 * action.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.navigation.getReportToRejectOrPassScreenRoute
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail

/**
 * 报备退件
 * */
internal class NavigateToRejectScreen(
    private val navController: NavHostController,
    private val detail: ReportDetail,
) : () -> Unit {
    /**
     * Passing false selects reject, while NavigateToPassScreen builds the same route with true,
     * and a null id is sent as "".
     */
    override fun invoke() {
        //退件
        navController.navigate(
            getReportToRejectOrPassScreenRoute(detail.id.orEmpty(), false)
        )
    }
}
