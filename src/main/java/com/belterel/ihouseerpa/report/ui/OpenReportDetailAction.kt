/*
 * Click handler that opens the report detail screen for one list item, building the route from
 * that item's id.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.navigation.getReportDetailScreenRoute
import com.belterel.ihouseerpa.report.data.ReportDataItem

internal class OpenReportDetailAction(
    private val navController: NavController,
    private val item: Any
) : () -> Unit {
    override fun invoke() {
        // A null id is replaced with "" so a route is still built, while an item that is not a
        // ReportDataItem makes the cast throw.
        navController.navigate(getReportDetailScreenRoute((item as ReportDataItem).id ?: ""))
    }
}
