/*
 * Feeds client edit application detail to the shared paging base class, whose load call fetches
 * through the repository using the token and id held in queryCondition.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.ui.paging.PageData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ClientEditApplyDetailViewModel @Inject constructor(
    private val repository: IHouseERPRepository
): BasePagingViewModel<ClientEditApplyDetail, QueryCondition>(){
    /**
     * This is Compose state, so reads of the condition are tracked; token and id stay empty
     * strings until a caller sets them.
     */
    override var queryCondition by mutableStateOf(QueryCondition())

    override suspend fun load(page: Int, pageSize: Int): Result<PageData<ClientEditApplyDetail>> {
        // page and pageSize are not used, so each page request returns the same repository result
        // for the current token and id.
        return repository.getClientEditApplyDetail(queryCondition.token, queryCondition.id)
    }



}
