/*
 * Turns a key function that takes an index and a viewing item into a key lookup by index alone.
 */
package com.belterel.ihouseerpa.takelook.ui

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail

private class ItemsIndexedKey(
    private val items: List<ClientDetail.ViewingItem>,
    private val key: (index: Int, item: ClientDetail.ViewingItem) -> Any?,
) : (Int) -> Any? {
    /**
     * Reads items[index] directly, so an index outside the list throws.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
