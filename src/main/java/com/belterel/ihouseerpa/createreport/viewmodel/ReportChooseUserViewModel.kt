/*
 * Loads the people who can be picked for a report and exposes them, with a loading status, as
 * read-only state flows. getUsers sets a loading state before asking the repository, then either
 * stores a non-empty list and moves to Wait, or shows a Fail message for 1800 ms before resetting
 * to Init.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class ReportChooseUserViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {
    private val _users = MutableStateFlow<List<Broker>>(listOf())
    val users = _users.asStateIn(viewModelScope)

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val loadingState = _loadingState.asStateIn(viewModelScope)

    suspend fun getUsers(token: String, type: String) {
        _loadingState.value = LoadingState.LoadingNoShow("获取报备人...")
        val result = repository.getReportUsers(token, type)
        val bizResponse = result.getOrNull()
        val list = bizResponse?.result ?: listOf()
        if (result.isSuccess) {
            if (list.isEmpty()) {
                _loadingState.value = LoadingState.Fail(ErrorMessage(randomId(),"暂无可选人员"))
                // This suspends the caller, so the coroutine running getUsers finishes only after
                // the message has been shown and the status reset.
                delay(1800)
                _loadingState.value = LoadingState.Init
            } else {
                // The list changes only on a non-empty success, so earlier users stay visible
                // after a failure.
                _users.value = list
                _loadingState.value = LoadingState.Wait
            }
        } else {
            _loadingState.value = LoadingState.Fail(ErrorMessage(randomId(), "获取失败${result.exceptionOrNull()?.errorDes()}"))
            delay(1800)
            _loadingState.value = LoadingState.Init
        }
    }
}
