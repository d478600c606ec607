/*
 * Navigates from a report detail to the commission screen.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.navigation.getAddCommissionScreenRoute
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail

/**
 * 添加佣金
 */
internal class NavigateToReceivedCommission(
    private val navController: NavHostController,
    private val detail: ReportDetail
) : () -> Unit {
    /**
     * The route carries the detail's id passed through default(), isAddCommission false and a
     * commission of 0, whatever the detail holds.
     */
    override fun invoke() {
        //添加佣金
        navController.navigate(
            getAddCommissionScreenRoute(
                id = detail.id.default(),
                isAddCommission = false,
                commission = 0F
            )
        )
    }
}
