/*
 * Immutable snapshot of a paged list screen: flags, loaded items, error text, end marker, page
 * number and the list's scroll state.
 */
package com.belterel.ihouseerpa.common.lib.paging

import androidx.compose.foundation.lazy.LazyListState

data class PagingState<T>(
    val isRefresh: Boolean = false, // 是否正在刷新
    val isLoading: Boolean = false, // 是否正在加载
    val items: List<T> = emptyList(), // 数据列表
    val error: String? = null, // 错误信息
    val endReached: Boolean = false, // 是否到达末尾
    val page: Int = 0, // 当前页码
    val listState: LazyListState = LazyListState() // 列表状态
)
