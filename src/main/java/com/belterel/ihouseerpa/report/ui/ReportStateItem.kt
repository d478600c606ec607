/*
 * Holds one state tab's label and two optional status strings.
 */
package com.belterel.ihouseerpa.report.ui

data class ReportStateItem(
    val name: String,
    val checkStatus: String?,
    val followStatus: String?,
)
