package com.belterel.ihouseerpa.buildinglist.ui

/** 提供 [List] 类型的 Item 的 Key */
@Suppress("FunctionName")
internal inline fun <T> IndexedItemKey(
    noinline key: (index: Int, item: T) -> Any,
    items: List<T>,
): (index: Int) -> Any = { key(it, items[it]) }
