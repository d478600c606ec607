package com.belterel.ihouseerpa.buildinglist.ui

/** 提供 [List] 类型的 Item 的 ContentType */
@Suppress("FunctionName")
internal inline fun <T> IndexedItemContentType(items: List<T>): (index: Int) -> Any? = { items[it].run { null } }
