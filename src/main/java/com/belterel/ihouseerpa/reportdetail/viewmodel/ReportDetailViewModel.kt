/*
 * Loads one report's detail and its node info concurrently, merges them, and publishes the merged
 * detail through data. Progress is tracked in the Compose-observable loadingState. getReportDetail
 * must run inside a coroutine. addError shows a visible failure that clears itself after a delay.
 */
package com.belterel.ihouseerpa.reportdetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReportDetailViewModel @Inject constructor(
    val repository: IHouseERPRepository,
): ViewModel() {
    private val _data: MutableStateFlow<ReportDetail?> = MutableStateFlow(null)
    val data: StateFlow<ReportDetail?> = _data.asStateIn(viewModelScope)

    /**
     * getReportDetail only sets the NoShow variants; addError sets plain Fail.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    suspend fun getReportDetail(
        token: String,
        id: String, type: String?,
    ) {
        loadingState = LoadingState.LoadingNoShow("")
        // Detail and node info are requested in parallel
        val returnReportDetailDeferred =viewModelScope.async { repository.getReportDetail(token = token, id = id, type = type) }
        val nodeInfoDeferred = viewModelScope.async {  repository.getReportNodeInfo(token, id) }
        // Both requests are already in flight in viewModelScope, so the awaits run in turn without
        // serializing them. Cancelling the caller does not cancel these requests.
        val returnReportDetail = returnReportDetailDeferred.await()
        val nodeInfo = nodeInfoDeferred.await()
        // Data is published only when both calls succeed; a success whose result is null still
        // sets data to null.
        if (returnReportDetail.isSuccess && nodeInfo.isSuccess){
            val detail = returnReportDetail.getOrNull()?.result
            // Node info is taken from the entry keyed "data" and configured before the detail's
            // amounts are copied onto its sign.
            val nodeStateInfo = nodeInfo.getOrNull()?.result?.get("data")?.apply { configureData() }
            nodeStateInfo?.sign?.amount = detail?.amount
            nodeStateInfo?.sign?.addAmount = detail?.addAmount
            detail?.nodeStateInfo = nodeStateInfo
            // Runs after nodeStateInfo is attached to the detail.
            detail?.configureState()
            _data.value = detail
            loadingState = LoadingState.SuccessNoShow("")
        } else {
            // Both failure texts are concatenated, so if only the node call fails the text begins
            // with a newline.
            var text = ""
            if (returnReportDetail.isFailure){
                val error = returnReportDetail.exceptionOrNull()
                text += "获取报备详情失败" + error?.errorDes().default()
            }
            if (nodeInfo.isFailure) {
                val error = nodeInfo.exceptionOrNull()
                text += "\n获取节点信息失败" + error?.errorDes().default()
            }
            // _data keeps its previous value on failure.
            loadingState = LoadingState.FailNoShow(ErrorMessage(randomId(), text))
        }
    }


    /**
     * Each call launches its own timer, so every pending timer still resets the state to Init 2000
     * ms after its call.
     */
    fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            delay(2000)
            loadingState = LoadingState.Init
        }
    }
}
