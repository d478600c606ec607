/*
 * Pairs the state tabs with the highlighted index, which defaults to the first tab.
 */
package com.belterel.ihouseerpa.report.ui

data class ReportStates(
    val data: List<ReportStateItem>,
    val selectedIndex: Int = 0,
)
