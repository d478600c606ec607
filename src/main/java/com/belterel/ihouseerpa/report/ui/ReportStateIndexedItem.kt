/*
 * Renders the list entry at an index as a ReportStateButton, selected when that index equals
 * selectedIndex, with clicks reporting the index to onSelected.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.belterel.ihouseerpa.report.viewmodel.ReportStateItem

class ReportStateIndexedItem(
    private val items: List<Any?>,
    private val selectedIndex: Int,
    private val onSelected: (Int) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every entry must be a ReportStateItem, or this cast throws.
        val item = items[index] as ReportStateItem
        val name = item.name
        val selected = selectedIndex == index
        // The click lambda is remembered per onSelected and index.
        val onClick = remember(onSelected, index) { { onSelected(index) } }
        ReportStateButton(name, selected, onClick)
    }
}
