/*
 * Pairs node items with the selected index.
 */
package com.belterel.ihouseerpa.report.viewmodel

import com.belterel.ihouseerpa.report.data.NodeDataItem

data class MainNodeState(
    val index: Int,
    val data: List<NodeDataItem>
) {
    /**
     * Empty when index falls outside data, e.g. -1.
     */
    val value: String get() {
        return data.getOrNull(index)?.nodeString.orEmpty()
    }
}
