/*
 * Pages acquisition items from the repository using a Compose-observable query condition that each
 * load reads afresh, so replacing the condition changes what later pages fetch.
 */
package com.belterel.ihouseerpa.acquisition.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel

import javax.inject.Inject

open class AcquisitionViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    BasePagingViewModel<AcquisitionItem, AcquisitionQueryCondition>() {
    override var queryCondition by mutableStateOf(AcquisitionQueryCondition())

    /**
     * Passes only the String half of type and channel; their Int halves are not sent.
     */
    override suspend fun load(page: Int, pageSize: Int) =
        repository.getAcquisitionList(
            queryCondition.token,
            page,
            pageSize,
            queryCondition.queryString,
            queryCondition.type.second,
            queryCondition.userId,
            queryCondition.channel.second
        )
}

/**
 * Four tab labels, kept at file level.
 */
val tabTitles = listOf("所有类型", "订阅通知", "我要买房", "电话咨询")
