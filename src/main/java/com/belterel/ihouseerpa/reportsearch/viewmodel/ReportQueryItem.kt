/*
 * Bundles the filter values of a report search, each defaulting to an empty string.
 */
package com.belterel.ihouseerpa.reportsearch.viewmodel

data class ReportQueryItem(
    val key: String = "",
    val nodeId: String = "",
    val visitStatus: String = "",
    val checkStatus: String = "",
    val followStatus: String = ""
)
