/*
 * Keeps one composable for a RowScope slot, which draws a fixed text label.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object MainReportSearchScreenSingletons {
  val lambda_1: @Composable (RowScope.() -> Unit) = @Composable {
    Text("搜索")
  }
}
