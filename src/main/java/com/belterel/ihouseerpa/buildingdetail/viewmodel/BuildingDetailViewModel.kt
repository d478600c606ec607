/*
 * Loads one building's detail through the repository into Compose-observable state and drives
 * short-lived error display. getBuildingDetail marks loading, fetches in viewModelScope, then
 * either stores the data with a success state or builds an ErrorMessage into a failure state.
 * addError shows a failure in errorLoadingState and returns it to Init after 1800 ms.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel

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
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 楼栋详情 ViewModel
 *
 * @param repository [IHouseERPRepository]
 */
class BuildingDetailViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    /** 网络加载状态 */
    var loadingState: LoadingState by mutableStateOf(LoadingState.Init)

    /** 显示错误状态 */
    var errorLoadingState: LoadingState by mutableStateOf(LoadingState.Init)

    /** 楼栋详情数据结构 */
    var buildingDetailData: BuildingDetailData? by mutableStateOf(null)

    /**
     * 获取楼栋详情
     *
     * @param id 楼栋的 id
     */
    fun getBuildingDetail(token: String, id: String) {
        loadingState = LoadingState.LoadingNoShow("获取详情...")
        viewModelScope.launch {
            val result = repository.getBuildingDetail(token, id)
            val data = result.getOrNull()?.result
            // A successful call whose result field is null is treated as a failure, so
            // buildingDetailData is only replaced with non-null data.
            if (result.isSuccess && data != null) {
                buildingDetailData = data
                loadingState = LoadingState.SuccessNoShow("获取成功")
            } else {
                // The error text comes from the exception when there is one, with "获取失败" passed to
                // default as the fallback, and randomId gives each message its own id.
                val error = result.exceptionOrNull().errorDes().default("获取失败").let {
                    ErrorMessage(randomId(), it)
                }
                loadingState = LoadingState.FailNoShow(error)
            }
        }
    }


    /**
     * 写入错误
     *
     * @param errorMessage [ErrorMessage]
     */
    fun addError(errorMessage: ErrorMessage) {
        errorLoadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            // Each call starts its own reset coroutine and none is cancelled, so an earlier call's
            // reset can return the state to Init before a later error's 1800 ms have passed.
            delay(1800)
            errorLoadingState = LoadingState.Init
        }
    }
}
