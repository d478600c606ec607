/*
 * Supplies composable lambdas for the report audit screen: a list-row body that renders a fixed
 * ReportAuditItem card and then a divider, and a row-scoped text label at 14.aSp.
 */
package com.belterel.ihouseerpa.reportaudit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.reportaudit.model.ReportAuditItem
import com.belterel.ihouseerpa.reportdetail.data.ReportState

/**
 * The row lambda reads ReportState.values()[index % 9], so indexes 0–8 map to Checking through
 * Payment and index 10 wraps to Valid; PreCommission and Commission are never shown.
 */
internal object ComposableSingletonsReportAuditScreenKt {
  // Sample list entry: a fixed audit item whose state cycles with the row index
  public val lambda_1: @Composable LazyItemScope.(Int) -> Unit = { index ->
    ReportAuditItemCard(
        ReportAuditItem(
            "张三",
            "2022-11-03 10:29",
            "美好小区",
            "经纪人小王",
            ReportState.values()[index % 9],
        ),
    )
    Divider()
  }

  public val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        text = "审核报备",
        fontSize = 14.aSp,
    )
  }
}
