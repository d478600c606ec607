/*
 * Supplies a lazy list with an item key by passing an index and the follow item at that index to
 * the given key function.
 */
package com.belterel.ihouseerpa.myfollow.ui

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail

class FollowItemKey : (kotlin.Int) -> kotlin.Any? {
    override operator fun invoke(index: kotlin.Int): kotlin.Any? {
        // The index must lie within items, or the lookup throws before the key function runs.
        return (key.invoke(index, items[index]))
    }

    private val key: Function2<kotlin.Int, ClientDetail.FollowItem, kotlin.Any>
    private val items: List<ClientDetail.FollowItem>

    constructor(
        key: Function2<kotlin.Int, ClientDetail.FollowItem, kotlin.Any>,
        items: List<ClientDetail.FollowItem>,
    ) {
        this.key = key
        this.items = items
    }
}
