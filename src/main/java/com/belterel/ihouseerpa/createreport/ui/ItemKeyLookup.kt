/*
 * Maps a list index to that item's key; an index out of range throws.
 */
package com.belterel.ihouseerpa.createreport.ui

class ItemKeyLookup(
	private val key: (Any) -> Any,
	private val items: List<Any>
): (Int) -> Any {
	override fun invoke(index: Int): Any {
		return key(items[index])
	}
}
