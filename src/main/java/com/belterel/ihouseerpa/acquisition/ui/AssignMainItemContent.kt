/*
 * Renders one lazy-list row as an AcquisitionItemCard in assign mode. The card's assign action
 * calls the supplied callback with that row's item.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem

class AssignMainItemContent(private val onClick: (AcquisitionItem) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: AcquisitionItem) {
        AcquisitionItemCard(
            data = item,
            isToAssign = true,
            toAssignAction = { onClick(item) }
        )
    }
}
