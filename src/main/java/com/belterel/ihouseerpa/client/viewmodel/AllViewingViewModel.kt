/*
 * A Hilt view model that pages a client's viewing items from IHouseERPRepository through
 * MyPagingSource and exposes the results as Compose state. Callers set the token, key and mode
 * with resetLoading, then drive paging with refresh and loadMore, each launched in viewModelScope.
 * The paging source reports back through callbacks that update pagingState, mainState and
 * refreshState.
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AllViewingViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    ViewModel() {
    /**
     * Picks which repository call onRequest makes. It is read on every page request, so a change
     * applies from the next load.
     */
    var isAll: Boolean = false

    var key: String = ""
    var token: String = ""
    var pagingState: MyPagingDataState<ClientDetail.ViewingItem> by mutableStateOf(
        MyPagingDataState()
    )
    var mainState: MyPagingInitUiState by mutableStateOf(MyPagingInitUiState.Init)
    var refreshState: LoadingState by mutableStateOf(LoadingState.Init)

    /**
     * Pages start at 1 with 20 items each. onRequest reads isAll, token and key when each request
     * runs, not when the source is built.
     */
    private val pagingSource =
        MyPagingSource<ClientDetail.ViewingItem>(
            initPage = 1,
            pageSize = 20,
            onRequest = { page, size ->
                if(isAll)
                    repository.fetchAllTakeLookList(token,page,size,"1")
                else
                    repository.fetchTakeLookList( token, page, size, key)
            },
            pagingDataStateChange = {
                pagingState = it
                viewModelScope.launch {
                    // A refresh error only flashes briefly while earlier items are still shown
                    if (pagingState.refreshError != null && pagingState.items.isNotEmpty()) {
                        refreshState = LoadingState.Fail(pagingState.refreshError!!)
                        delay(1800L)
                        refreshState = LoadingState.Init
                    } else {
                        // Any other change, whether a success or an error with no items on screen,
                        // resets refreshState at once.
                        refreshState = LoadingState.Init
                    }
                }
            },
            initUiStateChange = {
                mainState = it
            }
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
     * The fields are set before the reset is launched, so the reset's first request already uses
     * the new values. newIsAll defaults to false, which selects the key-based list.
     */
    fun resetLoading(newToken: String, newKey: String, newIsAll:Boolean = false) {
        isAll = newIsAll
        token = newToken
        key = newKey
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }
}
