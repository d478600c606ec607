/*
 * Mirrors the acquisition list model but calls getMyAcquisitionList with a status filter in place
 * of type; each load reads the Compose-held condition afresh.
 */
package com.belterel.ihouseerpa.acquisition.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel

import javax.inject.Inject

open class MyAcquisitionViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    BasePagingViewModel<AcquisitionItem, MyAcquisitionQueryCondition>() {
    override var queryCondition by mutableStateOf(MyAcquisitionQueryCondition())

    /**
     * Only the String element of status and channel reaches the repository; the Int elements are
     * not used here.
     */
    override suspend fun load(page: Int, pageSize: Int) =
        repository.getMyAcquisitionList(
            queryCondition.token,
            page,
            pageSize,
            queryCondition.queryString,
            queryCondition.status.second,
            queryCondition.userId,
            queryCondition.channel.second
        )
}
