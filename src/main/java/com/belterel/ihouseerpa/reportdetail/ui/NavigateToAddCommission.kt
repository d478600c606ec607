/*
 * Navigates to the add-commission screen for one report detail, as a () -> Unit that can be handed
 * over as a click action.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.navigation.getAddCommissionScreenRoute
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail

class NavigateToAddCommission(private val navController: NavHostController, private val detail: ReportDetail) : () -> Unit {
    override fun invoke() {
        // A null amount is sent as 0f, the id goes through default(), and the second argument is
        // always true.
        navController.navigate(
        getAddCommissionScreenRoute(detail.id.default(), true, detail.amount ?: 0f))
    }

}
