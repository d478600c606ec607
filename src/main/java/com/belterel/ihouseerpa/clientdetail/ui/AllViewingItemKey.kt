/*
 * Turns an (index, item) key function into an index-only one by looking up items[index] first; an
 * out-of-range index throws.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail

private class AllViewingItemKey(
    private val key: (Any, Any) -> Any,
    private val items: List<ClientDetail.ViewingItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
