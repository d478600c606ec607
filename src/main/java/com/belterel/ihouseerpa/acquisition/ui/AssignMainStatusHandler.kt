/*
 * Reloads the list for a selected status index by replacing the channel of the captured condition
 * with an index and code pair.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionQueryCondition

class AssignMainStatusHandler(
    private val initOrResetLoading: (AcquisitionQueryCondition) -> Unit,
    private val queryCondition: AcquisitionQueryCondition
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Index 0 maps to an empty code; any other index uses its digits, so 2 becomes Pair(2,
        // "2").
        initOrResetLoading(
            queryCondition.copy(
                channel = Pair(
                    index,
                    if (index == 0) "" else index.toString()
                )
            )
        )
    }
}
