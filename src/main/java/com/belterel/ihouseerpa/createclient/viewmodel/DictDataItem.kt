/*
 * Immutable record of four nullable strings (id, dictId, itemText, itemValue), compared by value.
 */
package com.belterel.ihouseerpa.createclient.viewmodel

data class DictDataItem(
    val id: String?,
    val dictId: String?,
    val itemText: String?,
    val itemValue: String?,
)
