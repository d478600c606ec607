/*
 * Loads option lists for the create-client screens into uiState and transfers a client to an
 * agent, reporting progress through a separate loadingState. fetchDictList and fetchCounselorList
 * share uiState, so when calls overlap, the request that completes last decides what the screen
 * shows.
 */
package com.belterel.ihouseerpa.createclient.viewmodel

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
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateClientChooseViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : ViewModel() {

    // 界面状态：统一管理 UI 状态（初始、加载中、成功、空列表、失败）
    var uiState by mutableStateOf<CommonUIState<List<Any>>>(CommonUIState.Init(""))



    /**
     * 根据字典类型拉取选项列表
     */
    fun fetchDictList(token: String, type: String) {
        // Set before launching so the screen shows Loading at once, before the request has
        // started.
        uiState = CommonUIState.Loading("加载中")

        // 启动协程在 ViewModel 作用域内运行，生命周期随 ViewModel 销毁而取消
        viewModelScope.launch {
                    // 调用仓库层发起请求
                    val response = repository.fetchDictList(token, type)
                    if (response.isSuccess) {
                        // 请求成功：根据列表是否为空更新 Success 或 Empty
                        val tasks = response.getOrNull()?.result ?: emptyList()
                        // A successful response whose body or result is null falls back to
                        // emptyList above, so it shows Empty rather than Success.
                        if (tasks.isEmpty()) {
                            uiState = CommonUIState.Empty()
                        } else {
                            uiState = CommonUIState.Success(tasks)
                        }
                    } else {
                        // 请求失败：更新 Fail 以通知 UI
                        val errorMessage = ErrorMessage(randomId(), response.exceptionOrNull().errorDes().default("获取失败"))
                        // Each failure gets a new id from randomId; the text comes from errorDes
                        // and default applied to the exception, with 获取失败 passed to default.
                        uiState = CommonUIState.Fail(errorMessage)
                    }
        }
    }

    fun fetchCounselorList(token: String) {
        uiState = CommonUIState.Loading("加载中")

        // 启动协程在 ViewModel 作用域内运行，生命周期随 ViewModel 销毁而取消
        viewModelScope.launch {
            // 调用仓库层发起请求
            val response = repository.fetchCounselorList(token)
            if (response.isSuccess) {
                // 请求成功：根据列表是否为空更新 Success 或 Empty
                val tasks = response.getOrNull()?.result ?: emptyList()
                if (tasks.isEmpty()) {
                    uiState = CommonUIState.Empty()
                } else {
                    uiState = CommonUIState.Success(tasks)
                }
            } else {
                // 请求失败：更新 Fail 以通知 UI
                val errorMessage = ErrorMessage(randomId(), response.exceptionOrNull().errorDes().default("获取失败"))
                uiState = CommonUIState.Fail(errorMessage)
            }
        }
    }

    /**
     * Kept separate from uiState, so a running transfer neither hides nor resets a loaded list.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    /**
     * Runs in the caller's coroutine and waits 1800 ms on either branch, so the caller resumes at
     * least 1800 ms after the request completes.
     */
    suspend fun transferClient(token: String, clientId: String, agentId: String): Result<Any> {
        loadingState = LoadingState.Loading("移交中...")
        val response  = repository.transferClient(token, clientId,agentId)
        if (response.isFailure) {
            val errorMessage = ErrorMessage(randomId(), response.exceptionOrNull().errorDes().default("移交失败"))

            loadingState = LoadingState.Fail(errorMessage)
            delay(1800)
            loadingState = LoadingState.Init
             // The ErrorMessage is passed as the failure's exception, so callers receive the same
             // message the UI showed.
             return Result.failure(errorMessage)

        }else {
            val result = response.getOrNull()?.result
            // Shows the server's result only when it is a String; null or any other type, for
            // example 42, shows 请求成功, while the return value is always 移交成功.
            loadingState = LoadingState.Success(result as? String ?: "请求成功")

            delay(1800)
            loadingState = LoadingState.Init
            return Result.success("移交成功")

        }
    }
}
