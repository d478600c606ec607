/*
 * Holds the Compose state for a paged client-detail list and for two client actions: enabling or
 * disabling a client, and applying to view one. resetLoading stores the token and key and then
 * resets pagingSource. Each request the source makes calls repository.fetchClienDetail with those
 * stored values. The source reports back through callbacks that write pagingState, mainState and
 * refreshState. Both actions set loadingState to Loading, then to Success or Fail, and back to
 * Init after 1800 ms.
 */
package com.belterel.ihouseerpa.client.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingSource
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ClientDetailViewModel@Inject constructor(
    private val repository: IHouseERPRepository
) : ViewModel(){

    /**
     * Replaced as a whole each time pagingSource reports a new paging state.
     */
    var pagingState by mutableStateOf<MyPagingDataState<ClientDetail.Item>>(MyPagingDataState())
    var mainState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init)
    var refreshState by mutableStateOf<LoadingState>(LoadingState.Init)
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    /** The setter in call form, as the screens write it. */
    @JvmName("changeLoadingState")
    fun setLoadingState(new: LoadingState) { loadingState = new }

    /**
     * Read on every request pagingSource makes, so they need to be set before a load runs.
     * resetLoading sets both.
     */
    var token: String = ""
    var key:String = ""


    // 创建 MyPagingSource 实例，数据来自 repository.fetchClienDetail
    private val pagingSource = MyPagingSource(
        1,
        pageSize = 20, // 每页加载数量
        onRequest = { page, size ->
            repository.fetchClienDetail(token,key)
        },
        pagingDataStateChange = { state ->
            pagingState = state
            viewModelScope.launch {
                // A refresh error with items already on screen shows as a brief Fail in
                // refreshState, cleared after 1800 ms. Without items, or without an error,
                // refreshState goes straight back to Init.
                if (pagingState.refreshError != null && pagingState.items.isNotEmpty()) {
                    refreshState = LoadingState.Fail(pagingState.refreshError!!)
                    delay(1800)
                    refreshState = LoadingState.Init
                } else {
                    refreshState = LoadingState.Init
                }
            }
        },
        initUiStateChange = { state ->
            mainState = state
        },
    )

    /**
     * Runs in viewModelScope, so an ongoing refresh is cancelled when the ViewModel is cleared.
     */
    fun refresh() {
        viewModelScope.launch {
            pagingSource.refresh()
        }
    }

    fun loadMore(isTryAgain:Boolean = false) {
        viewModelScope.launch {
            pagingSource.loadMore(isTryAgain)
        }
    }

    /**
     * The token and key are assigned before the reset is launched, so the reloaded pages are
     * fetched with the new values.
     */
    fun resetLoading(newToken: String, newKey: String) {
        this@ClientDetailViewModel.token = newToken
        this@ClientDetailViewModel.key = newKey
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }

    /**
     * Shows the error for 1800 ms and then returns to Init. The delayed reset runs even if another
     * call has changed loadingState in the meantime.
     */
    fun addError(errorMessage: ErrorMessage){
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            delay(1800)
            loadingState = LoadingState.Init
        }
    }

    //启用/禁用
    fun ableOrDisableClient(token: String, clientId: String, isToAble: Boolean, userId: String, ) {
        // The repository takes the flag as text: true becomes "1" and false becomes "0".
        val ableTypeTemp = if(isToAble){
            "1"
        }else{
            "0"
        }
        viewModelScope.launch {
            loadingState = LoadingState.Loading("设置中...")
            val result = repository.ableOrDisableClient(token,clientId,ableTypeTemp,userId)
            result.onSuccess {
                // A null result, or a result with no message, falls back to the fixed
                // approval-pending text.
                loadingState = LoadingState.Success("客源状态申请:${it?.message ?: "申请成功，等待审核"}")
                delay(1800)
                loadingState = LoadingState.Init
            }.onFailure {
                // Each failure gets a new randomId, and default_ supplies the fallback text for
                // the error description.
                loadingState = LoadingState.Fail(ErrorMessage(randomId(), it.errorDes().default_("设置失败")))
                delay(1800)
                loadingState = LoadingState.Init
            }
        }
    }

    //申请查看
    fun applyLook(token:String,clientId: String,userId:String){
        viewModelScope.launch {
            loadingState = LoadingState.Loading("正在提交申请...")
            // Uses the same Loading, then Success or Fail, then Init after 1800 ms cycle as
            // ableOrDisableClient.
            repository.applyLook(token,clientId,userId).onSuccess {
                loadingState = LoadingState.Success(it?.message ?: "申请成功，等待审核")
                delay(1800)
                loadingState = LoadingState.Init
            }.onFailure {
                loadingState = LoadingState.Fail(ErrorMessage(randomId(), it.errorDes().default_("申请失败"))
                )
                delay(1800)
                loadingState = LoadingState.Init
            }
        }
    }
}
