/*
 * Drives page-based loading of a list for a UI. Each of refresh, loadMore and resetLoading calls
 * onRequest and builds a new MyPagingDataState with copy. Every write through the two private
 * setters also pushes the new value to its callback. loadMore appends the next page to items, and
 * it is blocked by endReached and by a refresh or load already in flight. Any page with fewer than
 * 20 items counts as the last page, whatever pageSize is.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.errorDes

/**
 * pageSize is passed only to onRequest. A failed Result becomes an ErrorMessage built from its
 * exception.
 */
class MyPagingSource<T>(
    val initPage: Int,
    val pageSize: Int,
    val onRequest: suspend (page: Int, pageSize: Int) -> Result<List<T>>,
    val pagingDataStateChange: (pagingDataState: MyPagingDataState<T>) -> Unit,
    val initUiStateChange: (initUiState: MyPagingInitUiState) -> Unit
) {
    /**
     * Holds the value without notifying. Writes go through initUiState so that initUiStateChange
     * sees every change.
     */
    private var _initUiState: MyPagingInitUiState = MyPagingInitUiState.Init
    private var initUiState: MyPagingInitUiState
        get() {
            return _initUiState
        }
        set(value) {
            _initUiState = value
            initUiStateChange(_initUiState)
        }

    /**
     * Each update assigns a copy of the current state, so every callback receives the object just
     * built.
     */
    private var _pagingDataState: MyPagingDataState<T> = MyPagingDataState()
    private var pagingDataState: MyPagingDataState<T>
        get() {
            return _pagingDataState
        }
        set(value) {
            _pagingDataState = value
            pagingDataStateChange(_pagingDataState)
        }

    /**
     * Reloads initPage while the current items stay visible. Setting isRefreshing first makes
     * loadMore return early until this finishes.
     */
    suspend fun refresh() {
        // 清空上次加载失败的错误信息
        pagingDataState = pagingDataState.copy(isRefreshing = true, refreshError = null)
        val result = onRequest(initPage, pageSize)
        if (result.isSuccess) {
            val list = result.getOrNull()
            // A null success value is handled like an empty list. In that case items are left as
            // they were and only initUiState changes, to Empty.
            if (list.isNullOrEmpty()) {
                pagingDataState =
                    pagingDataState.copy(
                        currentPage = initPage,
                        isRefreshing = false,
                        refreshError = null,
                        loadingMoreError = null
                    )
                initUiState = MyPagingInitUiState.Empty
            } else {
                // For example, a first page of 15 items sets endReached, so later loadMore calls
                // return at once. A page of 20 or more leaves paging open.
                if (list.size < 20) {
                    pagingDataState =
                        pagingDataState.copy(
                            currentPage = initPage, items = list, isRefreshing = false,
                            refreshError = null, loadingMoreError = null, endReached = true
                        )
                } else {
                    pagingDataState =
                        pagingDataState.copy(
                            currentPage = initPage, items = list, isRefreshing = false,
                            refreshError = null, loadingMoreError = null, endReached = false
                        )
                }
            }
        } else {
            // On failure only refreshError is set. currentPage and items keep their previous
            // values.
            pagingDataState =
                pagingDataState.copy(
                    isRefreshing = false,
                    refreshError = ErrorMessage(randomId(), errorDes(result.exceptionOrNull()))
                )
        }
    }

    suspend fun loadMore(isTryAgain: Boolean = false) {
        if (pagingDataState.endReached) {
            return
        }
        if (pagingDataState.isRefreshing || pagingDataState.isLoadingMore) {
            return
        }

        // If currentPage is 1, this requests page 2.
        val nextPage = pagingDataState.currentPage + 1
        if (!isTryAgain) {
            // loadingMoreError records which page failed. Calls with isTryAgain false do not
            // re-request that same page, so only an explicit retry loads it again.
            if (pagingDataState.loadingMoreError?.first == nextPage && pagingDataState.loadingMoreError?.second != null) {
                return
            }
        }
        // 清除上次加载更多失败的错误信息
        pagingDataState =
            pagingDataState.copy(isLoadingMore = true, refreshError = null, loadingMoreError = null)
        val result = onRequest(nextPage, pageSize)
        if (result.isSuccess) {
            val list = result.getOrNull()
            // A null list counts as 0 items. It ends paging and appends nothing.
            if ((list?.size ?: 0) < 20) {
                pagingDataState =
                    pagingDataState.copy(
                        currentPage = nextPage,
                        items = pagingDataState.items + (list ?: emptyList()),
                        isLoadingMore = false,
                        refreshError = null,
                        loadingMoreError = null,
                        endReached = true
                    )
            } else {
                pagingDataState =
                    pagingDataState.copy(
                        currentPage = nextPage,
                        items = pagingDataState.items + (list ?: emptyList()),
                        isLoadingMore = false,
                        refreshError = null,
                        loadingMoreError = null
                    )
            }
        } else {
            // currentPage stays unchanged, so the next attempt targets the same page number stored
            // in the Pair.
            pagingDataState =
                pagingDataState.copy(
                    isLoadingMore = false,
                    refreshError = null,
                    loadingMoreError = Pair(
                        nextPage, ErrorMessage(
                            randomId(),
                            errorDes(result.exceptionOrNull())
                        )
                    )
                )
        }
    }

    /**
     * A full first load. initUiState goes to FirstLoading, then to Empty, HadDate or
     * FirstLoadError. Unlike refresh, it gives every outcome a new LazyListState, which resets the
     * scroll position, and it clears items on empty or failed results.
     */
    suspend fun resetLoading() {
        initUiState = MyPagingInitUiState.FirstLoading
        val result = onRequest(initPage, pageSize)
        if (result.isSuccess) {
            val list = result.getOrNull()
            if (list.isNullOrEmpty()) {
                // endReached is not changed in this branch.
                pagingDataState =
                    pagingDataState.copy(
                        currentPage = initPage,
                        listState = LazyListState(),
                        items = emptyList(),
                        isRefreshing = false,
                        refreshError = null,
                        loadingMoreError = null
                    )
                initUiState = MyPagingInitUiState.Empty
            } else {
                if (list.size < 20) {
                    pagingDataState =
                        pagingDataState.copy(
                            currentPage = initPage,
                            listState = LazyListState(),
                            items = list,
                            isRefreshing = false,
                            refreshError = null,
                            loadingMoreError = null,
                            endReached = true
                        )
                } else {
                    pagingDataState =
                        pagingDataState.copy(
                            currentPage = initPage,
                            listState = LazyListState(),
                            items = list,
                            isRefreshing = false,
                            refreshError = null,
                            loadingMoreError = null,
                            endReached = false
                        )
                }
                initUiState = MyPagingInitUiState.HadDate
            }
        } else {
            // The same ErrorMessage is stored in refreshError and carried by FirstLoadError, so
            // both observers get the same id.
            val error = ErrorMessage(randomId(), errorDes(result.exceptionOrNull()))
            pagingDataState =
                pagingDataState.copy(
                    listState = LazyListState(),
                    items = emptyList(),
                    isRefreshing = false,
                    refreshError = error
                )
            initUiState = MyPagingInitUiState.FirstLoadError(error)
        }
    }

}
