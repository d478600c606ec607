/*
 * Builds each list item's key from its index and the item stored at that index.
 */
package com.belterel.ihouseerpa.buildinglist.ui

class DistrictIndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
