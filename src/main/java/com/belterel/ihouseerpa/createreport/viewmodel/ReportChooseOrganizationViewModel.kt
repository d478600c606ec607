/*
 * Fetches the organizations available for a report and publishes them, with a loading status, as
 * state flows for the UI. getOrganizations must run in a coroutine: it sets a loading state first,
 * then stores a non-empty list and moves to Wait, while an empty list or a failed call shows a
 * Fail message for 1800 ms and then resets to Init.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class ReportChooseOrganizationViewModel @Inject constructor(
    val repository: IHouseERPRepository
): ViewModel() {
    val _organizations = MutableStateFlow<List<OrganizationItem>>(listOf())
    val organizations = _organizations.asStateIn(viewModelScope)

    val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val loadingState = _loadingState.asStateIn(viewModelScope)

    suspend fun getOrganizations(token: String, type: String) {
        _loadingState.value = LoadingState.LoadingNoShow("获取机构...")
        val result = repository.getReportOrgs(token, type)
        val bizResponse = result.getOrNull()
        // A null body or null result becomes an empty list, so such a success is reported the same
        // as having no organizations.
        val list = bizResponse?.result ?: listOf()
        if (result.isSuccess) {
            if (list.isEmpty()) {
                _loadingState.value = LoadingState.Fail(ErrorMessage(randomId(),"暂无可选机构"))
                delay(1800)
                _loadingState.value = LoadingState.Init
            } else {
                // This is the only place the list changes, so failures and empty results leave any
                // earlier list in place.
                _organizations.value = list
                _loadingState.value = LoadingState.Wait
            }
        } else {
            _loadingState.value = LoadingState.Fail(ErrorMessage(randomId(), "获取机构失败${result.exceptionOrNull()?.errorDes()}"))
            delay(1800)
            _loadingState.value = LoadingState.Init
        }
    }
}
