package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition

internal class MyAcquisitionRoomCountFilter(
    private val initOrResetLoading: (MyAcquisitionQueryCondition) -> Unit,
    private val queryCondition: MyAcquisitionQueryCondition
) : (Int) -> Unit {

    override fun invoke(roomCount: Int) {
        // Zero maps to an empty label, so 0 means no room filter; for example 3 becomes the pair 3
        // to "3".
        val condition = queryCondition.copy(channel = roomCount to if (roomCount == 0) "" else roomCount.toString())

        initOrResetLoading(condition)
    }
}
