/*
 * Maps a list index to that item's content type; an index out of range throws.
 */
package com.belterel.ihouseerpa.createreport.ui

class ItemContentTypeLookup(
	private val contentType: (Any) -> Any?,
	private val items: List<Any>
): (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		return contentType(items[index])
	}
}
