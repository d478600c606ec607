package com.belterel.ihouseerpa.buildinglist.ui

/**
 * Adapts an (index, item) key function to the index-only form; items[index] throws past the list
 * end.
 */
class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
