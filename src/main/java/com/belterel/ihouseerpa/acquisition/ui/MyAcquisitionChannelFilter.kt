package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition

/**
 * Channel-picker callback. It applies the chosen code to a copy of the captured condition and
 * restarts loading with that copy.
 */
internal class MyAcquisitionChannelFilter(
    private val initOrResetLoading: (MyAcquisitionQueryCondition) -> Unit,
    private val queryCondition: MyAcquisitionQueryCondition
) : (Int) -> Unit {

    override fun invoke(channel: Int) {
        // Zero maps to an empty label, so 0 means no channel filter; for example 3 becomes the pair
        // 3 to "3".
        val condition = queryCondition.copy(channel = channel to if (channel == 0) "" else channel.toString())

        initOrResetLoading(condition)
    }
}
