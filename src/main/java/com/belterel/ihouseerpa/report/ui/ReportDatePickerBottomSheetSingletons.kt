/*
 * Holds one empty composable, for slot content that renders nothing.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.runtime.Composable

internal object ReportDatePickerBottomSheetSingletons {
  val lambda_1: @Composable (() -> Unit) = { }
}
