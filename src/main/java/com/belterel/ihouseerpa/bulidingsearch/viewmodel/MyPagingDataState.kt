/*
 * Immutable snapshot of a paged list: current page, scroll state, loaded items, refresh and
 * load-more flags, their errors, and whether the end is reached.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import com.belterel.ihouseerpa.common.data.ErrorMessage

data class MyPagingDataState<T>(
    val currentPage: Int = 1,
    val listState: LazyListState = LazyListState(),
    val items: List<T> = listOf(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val refreshError: ErrorMessage? = null,
    val loadingMoreError: Pair<Int, ErrorMessage>? = null,// 页码，异常
    val endReached: Boolean = false,
)
