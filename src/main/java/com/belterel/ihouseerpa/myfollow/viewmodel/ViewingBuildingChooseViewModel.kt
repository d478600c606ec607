/*
 * Loads sales agents through the repository into Compose-observable state: getSalesAgents marks
 * loading, runs the request in viewModelScope, then stores either the result list with a success
 * state or a failure state carrying an error message.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.LoadingState.Fail
import com.belterel.ihouseerpa.common.util.LoadingState.LoadingNoShow
import com.belterel.ihouseerpa.common.util.LoadingState.SuccessNoShow

import javax.inject.Inject

import kotlinx.coroutines.launch

class ViewingBuildingChooseViewModel @Inject constructor(
    val repository: IHouseERPRepository,
) : ViewModel() {

    /**
     * Replaced whole on each successful load; left as it was when a request fails.
     */
    var dataList: List<SalesAgentItem> by mutableStateOf(listOf())

    var loadingState: LoadingState by mutableStateOf(LoadingState.Init)

    fun getSalesAgents(token: String) {
        // Set before launching so observers see loading before the request completes.
        loadingState = LoadingNoShow("获取中...")
        viewModelScope.launch {
            repository.getSalesAgents(token).apply {
                if (isSuccess) {
                    // A missing body or null result gives an empty list.
                    dataList = getOrNull()?.result ?: listOf()
                    loadingState = SuccessNoShow("请求成功")
                } else {
                    // Each failure gets a new id from randomId().
                    loadingState = Fail(
                        ErrorMessage(
                            randomId(),
                            exceptionOrNull()?.errorDes().default()
                        )
                    )
                }
            }
        }
    }
}
