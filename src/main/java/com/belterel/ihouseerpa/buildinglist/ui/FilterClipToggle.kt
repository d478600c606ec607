/*
 * A click callback that flips whether index is in the shared selection set, replacing the set
 * instead of mutating it.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.runtime.MutableState

class FilterClipToggle(
    private val selectItems: MutableState<Set<Int>>,
    private val index: Int
): () -> Unit {
    override fun invoke() {
        selectItems.value = if (selectItems.value.contains(index))
            selectItems.value - index
        else
            selectItems.value + index
    }
}
