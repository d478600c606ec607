/*
 * Computes a lazy-list item key for an index by passing the index and its item to the key
 * function.
 */
package com.belterel.ihouseerpa.buildinglist.ui

class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}

/** 提供 [List] 类型的 Item 的 Key */
@Suppress("FunctionName")
internal inline fun <T> IndexedItemKey(
    noinline key: (index: Int, item: T) -> Any,
    items: List<T>,
): (index: Int) -> Any = { key(it, items[it]) }
