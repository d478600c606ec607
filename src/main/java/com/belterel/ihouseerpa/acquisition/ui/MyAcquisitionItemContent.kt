/*
 * Renders one list row as MyAcquisitionItemCard and forwards its clicks to the stored handler.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem

private class MyAcquisitionItemContent(private val onClick: (AcquisitionItem) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, item: AcquisitionItem) {

        // Captures this row's item, so the card's callback needs no argument.
        val onCardClick = { onClick(item) }

        MyAcquisitionItemCard(item, onCardClick)
    }
}
