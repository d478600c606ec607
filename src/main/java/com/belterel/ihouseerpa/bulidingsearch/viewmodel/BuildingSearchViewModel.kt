/*
 * Drives a paged building search for a Compose screen. A MyPagingSource fetches pages through the
 * repository with the current token and key, and reports back through two callbacks: one replaces
 * pagingState and drives the short-lived refreshState, the other replaces mainState. Each public
 * method only launches the matching paging-source call in viewModelScope, so it returns before
 * loading ends.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.home.data.NewHouseItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class BuildingSearchViewModel @Inject constructor(private val repository: BuildingSearchRepository) :
    ViewModel() {

    var key = ""
    var token = ""//服务器token


    // UI state
    var pagingState: MyPagingDataState<NewHouseItem> by mutableStateOf(MyPagingDataState())

    var mainState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init)

    var refreshState: LoadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    private val pagingSource = MyPagingSource(
        1, 20, { i, j ->
            repository.getBuildings(token, key, i, j)
        },
        { state ->
            pagingState = state
            viewModelScope.launch {
                // Show a temporary refresh failure only when there are items already on screen
                if (pagingState.refreshError != null && pagingState.items.isNotEmpty()) {
                    refreshState = LoadingState.Fail(pagingState.refreshError!!)
                    // The failure shows for 1800 ms and then clears; with no items on screen,
                    // refreshState resets to Init at once.
                    delay(1800L)
                    refreshState = LoadingState.Init

                } else {
                    refreshState = LoadingState.Init
                }
            }
        }, {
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

    fun resetLoading(newToken: String, newKey: String) {
        token = newToken
        key = newKey
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }

}
