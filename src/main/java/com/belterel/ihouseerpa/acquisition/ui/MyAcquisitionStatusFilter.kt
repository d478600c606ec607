package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition

/**
 * Status-picker callback. It restarts loading with a copy of the captured condition; the captured
 * instance itself is never changed.
 */
internal class MyAcquisitionStatusFilter(
    private val initOrResetLoading: (MyAcquisitionQueryCondition) -> Unit,
    private val queryCondition: MyAcquisitionQueryCondition
) : (Pair<Int, String>) -> Unit {

    override fun invoke(status: Pair<Int, String>) {
        // The status pair is stored as given, both parts kept; every other field comes from the
        // captured condition.
        val condition = queryCondition.copy(status = status)

        initOrResetLoading(condition)
    }
}
