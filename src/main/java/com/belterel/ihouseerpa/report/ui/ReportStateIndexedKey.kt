/*
 * Builds a lazy-list key by passing an index and its item to key.
 */
package com.belterel.ihouseerpa.report.ui

class ReportStateIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
