/*
 * Maps a list index to a content type, always returning null.
 */
package com.belterel.ihouseerpa.report.ui

class ReportStateIndexedContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
