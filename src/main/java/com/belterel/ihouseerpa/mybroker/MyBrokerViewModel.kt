/*
 * Drives a paged broker list for a Compose screen by wrapping a MyPagingSource whose fetch lambda
 * calls repository.getBrokers with the current token and key. The source reports results through
 * callbacks that replace Compose state, so pagingState, mainState and refreshState trigger
 * recomposition. Each public method launches its paging call in viewModelScope, and resetLoading
 * stores new credentials before restarting the source.
 */
package com.belterel.ihouseerpa.mybroker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingSource
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyBrokerViewModel @Inject constructor(private val repository: IHouseERPRepository) : ViewModel() {

    var key: String = ""
    var token: String = ""

    var pagingState by mutableStateOf(MyPagingDataState<Broker>())
    var mainState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init)
    var refreshState by mutableStateOf<LoadingState>(LoadingState.Init)

    /**
     * Starts at page 1 with 20 items per page; token and key are read each time a page is
     * requested, not captured here.
     */
    private val pagingSource =
        MyPagingSource<Broker>(
            1,
            20,
            { page, pageSize -> repository.getBrokers(token, key, page, pageSize) },
            {
                // Each update also launches a reset of refreshState, so a later successful update
                // clears an earlier failure.
                pagingState = it
                viewModelScope.launch {
                    // A refresh error over existing items is shown briefly, then cleared
                    if (pagingState.refreshError != null && pagingState.items.isNotEmpty()) {
                        refreshState = LoadingState.Fail(pagingState.refreshError!!)
                        delay(1800)
                        refreshState = LoadingState.Init
                    } else {
                        refreshState = LoadingState.Init
                    }
                }
            },
            { mainState = it },
        )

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

    /**
     * Credentials are assigned before the launch so the restarted source requests pages with them.
     */
    fun resetLoading(newToken: String ,newKey: String) {
        token = newToken
        key = newKey
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }

}
