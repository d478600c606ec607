/*
 * Fetches pages of client detail items from the repository, filtered by whatever query condition
 * the view model currently holds.
 */
package com.belterel.ihouseerpa.clienteidtapply.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel

import javax.inject.Inject

open class ClientEditApplyViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    BasePagingViewModel<ClientDetail.Item, ClientEditApplyQueryCondition>() {

    /**
     * Backed by Compose state, so assigning a new copy notifies readers; fields are vals, so
     * changes must replace the whole condition.
     */
    override var queryCondition: ClientEditApplyQueryCondition by mutableStateOf(ClientEditApplyQueryCondition())

    /**
     * Sends the token, then page and size, then search text, status code, type code and user id,
     * each through default().
     */
    override suspend fun load(
        page: Int,
        pageSize: Int
    ) = repository.getClientEditApply(
        queryCondition.token.default(),
        page,
        pageSize,
        queryCondition.queryString.default(),
        queryCondition.statusItem.status.default(),
        queryCondition.typeItem.type.default(),
        queryCondition.userId.default(),
    )
}
