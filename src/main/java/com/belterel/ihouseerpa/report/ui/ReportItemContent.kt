/*
 * Renders one lazy-list row of the report screen, choosing the composable from the item's runtime
 * type. Each branch wires its click to a matching navigation action, and report rows also read the
 * query condition's node selection.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belterel.ihouseerpa.report.data.RemodelReportDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.report.viewmodel.MainReportQueryCondition

/**
 * queryCondition may be null; then node?.index is null, null != 0 is true, and isNodeData is true.
 */
internal class ReportItemContent(
    private val queryCondition: MainReportQueryCondition?,
    private val navController: NavController
) : @Composable (LazyItemScope, Int, Any) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        item: Any
    ) {
        // An item that is neither type falls through both branches and renders nothing.
        if (item is RemodelReportDataItem) {
            RemodelReportCard(
                index = index,
                item = item,
                onClick = OpenRemodelDetailAction(navController, item)
            )
        } else if (item is ReportDataItem) {
            // The state is hidden only while the first node filter is selected
            ReportItemScreen(
                item = item,
                isNodeData = queryCondition?.node?.index != 0,
                onClick = OpenReportDetailAction(navController, item)
            )
        }
    }
}
