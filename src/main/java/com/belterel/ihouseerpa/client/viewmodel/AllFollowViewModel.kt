/*
 * A view model that loads pages of a client's follow-up records for a Compose screen. The page
 * fetch lambda reads isAll, token and key each time it runs. Its callbacks write pagingState,
 * refreshState and mainState, which the UI observes. Callers should call resetLoading first so
 * token and key are set before refresh or loadMore.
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
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllFollowViewModel @Inject constructor(
    private val repository: IHouseERPRepository,
): ViewModel() {

    /**
     * These fields are read on every fetch, so a change takes effect from the next page request.
     */
    var isAll=false
    var key=""
    var token=""
    var pagingState by mutableStateOf(MyPagingDataState<ClientDetail.FollowItem>()) //分页数据状态
    var mainState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init) //主界面显示状态
    var refreshState:LoadingState by mutableStateOf(LoadingState.Init) //刷新状态

    private val pagingSource = MyPagingSource(
        initPage = 1,
        pageSize = 20,
        // 构建clientFollowList快速请求函数
        { page, pageSize ->
            if (isAll) repository.fetchtAllFollowList(token,page,pageSize,"1")
            else repository.fetchtFollowList(token,page,pageSize,key)
        },
        {data-> pagingState=data
            viewModelScope.launch {
                // 已有数据时刷新失败只短暂提示
                if (pagingState.refreshError!=null && pagingState.items.isNotEmpty()) {
                    refreshState = LoadingState.Fail(pagingState.refreshError!!)
                    delay(1800)
                    refreshState = LoadingState.Init
                }else refreshState = LoadingState.Init
            } },
        {mainState =it }
    )

    fun refresh(){
        viewModelScope.launch {
            pagingSource.refresh()
        }
    }
    fun loadMore(isTryAgain: Boolean=false) {
        viewModelScope.launch {
            pagingSource.loadMore(isTryAgain=isTryAgain)
        }
    }

    /**
     * The fields are assigned before the launch so that the reset's first fetch uses the new
     * values.
     */
    fun resetLoading(newToken:String,newKey: String,newIsAll:Boolean=false) {
        isAll=newIsAll
        token=newToken
        key=newKey
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }
}
