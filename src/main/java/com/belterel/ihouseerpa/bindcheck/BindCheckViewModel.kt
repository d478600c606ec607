/*
 * Holds the Compose state for a paged list of BindCheck records fetched through the repository.
 * The MyPagingSource calls back into getBindCheckFun to load each page. It publishes its results
 * through updatePaging and updateMainState. The public refresh, loadMore and resetLoading entry
 * points each launch work in viewModelScope. Every page request reads the current token, key and
 * status fields.
 */
package com.belterel.ihouseerpa.bindcheck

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

class BindCheckViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : ViewModel() {
    var key: String = ""
    var token: String = ""
    /**
     * Nothing in this class assigns status, so whatever a caller sets here goes out with every
     * page request.
     */
    var status: String = ""
    var pagingState by mutableStateOf(MyPagingDataState<BindCheck>())
    var mainState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init)
    var refreshState by mutableStateOf<LoadingState>(LoadingState.Init)
    private val pagingSource = MyPagingSource<BindCheck>(
        1,
        20,
        ::getBindCheckFun,
        ::updatePaging,
        ::updateMainState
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
     * Token and key are set before the reset is launched, so the reloaded pages are requested with
     * the new values.
     */
    fun resetLoading(newToken: String, newKey: String) {
        token = newToken
        key = newKey
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }

    private suspend fun getBindCheckFun(pageIndex: Int,
                                        pageSize: Int
    ): Result<List<BindCheck>> {
        // The fields are read on each call rather than captured once, so later changes apply to
        // the next page fetched.
        return repository.getBindCheckList(token, key, status, pageIndex, pageSize)
    }

    private fun updatePaging(newState: MyPagingDataState<BindCheck>) {
        pagingState = newState
        // For example, a refreshError with five items on screen shows Fail for 1800 ms, then Init.
        // With an empty list, or no error, the state goes straight to Init.
        viewModelScope.launch {
            // A refresh failure is only flashed briefly when there are still items on screen
            if (pagingState.refreshError == null || pagingState.items.isEmpty()) {
                refreshState = LoadingState.Init
            } else {
                refreshState = LoadingState.Fail(pagingState.refreshError!!)
                delay(1800)
                refreshState = LoadingState.Init
            }
        }
    }

    private fun updateMainState(newState: MyPagingInitUiState) {
        mainState = newState
    }

}
