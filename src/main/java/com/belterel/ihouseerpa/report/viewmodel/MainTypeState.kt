/*
 * Holds a list of strings and a chosen index; value gives that entry, or an empty string when the
 * index is out of range.
 */
package com.belterel.ihouseerpa.report.viewmodel

data class MainTypeState(
    val index: Int,
    val data: List<String>
) {
    val value: String
        get() = data.getOrNull(index) ?: ""
}
