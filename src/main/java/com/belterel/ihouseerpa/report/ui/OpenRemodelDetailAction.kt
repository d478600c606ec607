/*
 * Click handler that opens the remodel report detail screen for one list item, building the route
 * from that item's id.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.navigation.getRemodelReportDetailScreenRoute
import com.belterel.ihouseerpa.report.data.RemodelReportDataItem

internal class OpenRemodelDetailAction(
    private val navController: NavController,
    private val item: Any
) : () -> Unit {
    override fun invoke() {
        // Because item is typed Any, the cast throws unless it is a RemodelReportDataItem; the id
        // goes through default() before the route is built.
        navController.navigate(
            getRemodelReportDetailScreenRoute((item as RemodelReportDataItem).id.default())
        )
    }
}
