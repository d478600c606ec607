/*
 * Renders one list row: each call builds a ClientDetailItemCard for the given ShareClientItem and
 * sends both card actions to the constructor callbacks, passing that row's item along.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientItem

class MainScreenItemContent(
    private val showSharedList: (ShareClientItem) -> Unit,
    private val onClick: (ShareClientItem) -> Unit
): @Composable  (LazyItemScope, ShareClientItem) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, it: ShareClientItem) {
        // The lambdas capture this row's item, so the card's callbacks take no arguments.
        ClientDetailItemCard(
            data = it,
            toShowShareList = {showSharedList(it)},
            toShare = {onClick(it)}
        )
    }
}
