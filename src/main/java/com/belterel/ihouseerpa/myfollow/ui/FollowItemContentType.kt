/*
 * Supplies a lazy list with a content type for a follow item index. It returns null for every
 * index, so all items share one type.
 */
package com.belterel.ihouseerpa.myfollow.ui

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail

class FollowItemContentType : (kotlin.Int) -> kotlin.Any? {
    override operator fun invoke(it: kotlin.Int): kotlin.Any? {
        // An index outside items still throws here.
        val item: ClientDetail.FollowItem = items[it]
        return null
    }

    private val items: List<ClientDetail.FollowItem>

    constructor(items: List<ClientDetail.FollowItem>) {
        this.items = items
    }
}
