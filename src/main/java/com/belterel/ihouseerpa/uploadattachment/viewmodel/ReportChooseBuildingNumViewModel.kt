/*
 * Loads building numbers from the repository into Compose state for a screen to observe.
 * getBuildingNum sets a loading state at once, then fetches inside viewModelScope. On success it
 * replaces dataList and marks success. On failure it keeps the previous list and publishes a Fail
 * state with a fresh error id and the exception's description.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReportChooseBuildingNumViewModel @Inject constructor(val repository: IHouseERPRepository) : ViewModel() {

    var dataList by mutableStateOf(emptyList<ReportChooseBuildingNum>())
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    fun getBuildingNum(token: String, id: String, isChooseBuildingNum: Boolean) {
        loadingState = LoadingState.LoadingNoShow("获取中...")
        viewModelScope.launch {
            val apiResult = repository.getBuildingNum(
                token,
                id,
                isChooseBuildingNum,
            )
            loadingState = if (apiResult.isSuccess) {
                // A null result or a null body falls back to an empty list, so stale entries are
                // cleared rather than kept.
                dataList = apiResult.getOrNull()?.result ?: emptyList()
                LoadingState.SuccessNoShow("请求成功")
            } else {
                LoadingState.Fail(ErrorMessage(id = randomId(), apiResult.exceptionOrNull()?.errorDes().default()))
            }
        }
    }

}
