/*
 * Opens the shared reject-or-pass screen in pass mode for one report, as a () -> Unit click
 * action.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.navigation.getReportToRejectOrPassScreenRoute
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail

/**
 * 去过件
 * */
internal class NavigateToPassScreen(
    private val navController: NavHostController,
    private val detail: ReportDetail,
) : () -> Unit {
    /**
     * Passing true selects pass, while NavigateToRejectScreen builds the same route with false,
     * and a null id is sent as "".
     */
    override fun invoke() {
        //过件
        navController.navigate(
            getReportToRejectOrPassScreenRoute(detail.id.orEmpty(), true)
        )
    }
}
