/*
 * Status items with a selected index, tagged by key.
 */
package com.belterel.ihouseerpa.report.viewmodel

data class MainReportState(
    val key: String,
    val index: Int,
    val data: List<ReportStateItem>
) {
    /**
     * Gives the selected id only when name equals key, else empty.
     */
    fun getValue(name: String): String {
        return if (key == name) data.getOrNull(index)?.id.orEmpty() else ""
    }
}
