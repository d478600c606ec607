/*
 * Loads a paged client list from the repository for a Compose screen and keeps its state
 * observable. Each page request reads the current token, key, type and userId fields. The paging
 * source reports its results back into pagingState, mainState and refreshState. Callers set the
 * query values through resetLoading, then page with refresh and loadMore.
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
import com.belterel.ihouseerpa.client.model.Client.Item
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 联系人列表
 */
@HiltViewModel
class ClientViewModel @Inject constructor(
    private val repository: IHouseERPRepository,
) : ViewModel() {

    /**
     * Read on every page request, so a change only takes effect from the next request.
     */
    var key: String = ""
    var token: String = ""

    var pagingState by mutableStateOf(MyPagingDataState<Item>())
    var mainState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init)
    var refreshState by mutableStateOf<LoadingState>(LoadingState.Init)

    var userId: String = ""
    var type: String = ""

    private val pagingSource =
        MyPagingSource<Item>(1, 20, onRequest = { page, pageSize ->
            if (type.isNotEmpty()) {
                // A non-empty type selects this endpoint, which also filters by type and userId;
                // an empty type falls back to the plain list, which ignores both.
                repository.fetchClientToMeList(
                    token = token,
                    key = key,
                    page = page,
                    perPage = pageSize,
                    typedate = type,
                    userId = userId
                )
            } else {
                repository.fetchClientList(
                    token = token,
                    key = key,
                    page = page,
                    perPage = pageSize
                )
            }
        }, pagingDataStateChange = { result ->
            pagingState = result
            viewModelScope.launch {
                // A refresh error is surfaced here only while earlier items are still shown; it
                // stays as Fail for 1800 ms, then returns to Init.
                if (pagingState.refreshError != null && pagingState.items.isNotEmpty()) {
                    refreshState = LoadingState.Fail(pagingState.refreshError!!)
                    delay(1800)
                    refreshState = LoadingState.Init
                } else {
                    refreshState = LoadingState.Init
                }
            }
        }, initUiStateChange = {
            mainState = it
        })

    fun refresh() {
        viewModelScope.launch {
            pagingSource.refresh()
        }
    }

    fun loadMore(isTryAgain: Boolean = false) {
        viewModelScope.launch {
            pagingSource.loadMore(isTryAgain)
        }
    }

    fun resetLoading(newToken: String, newKey: String, newType: String, newUseId: String) {
        // Fields are set before the reset coroutine starts, so the first reloaded page already
        // uses the new values.
        this@ClientViewModel.token = newToken
        this@ClientViewModel.key = newKey
        this@ClientViewModel.type = newType
        this@ClientViewModel.userId = newUseId
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }
}
