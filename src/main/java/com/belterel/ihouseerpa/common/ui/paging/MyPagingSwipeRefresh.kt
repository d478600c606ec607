/*
 * Two overloads show a MyPagingDataState as a pull-to-refresh LazyColumn that asks for the next
 * page as the user nears the end. They differ only in whether itemContent also gets the row index.
 * The refresh spinner follows isRefreshing, and pulling calls onRefresh. Extra footer rows show
 * loading or a retry button, driven by the state's flags. loadMore(false) is the near-end prefetch
 * and loadMore(true) is the retry after an error.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * 同时支持下拉刷新，上滑加载的 UI
 */
@Composable
fun <T> MyPagingSwipeRefresh(
    pagingDataState: MyPagingDataState<T>,
    onRefresh: () -> Unit,
    loadMore: (reLoadMore: Boolean) -> Unit,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
    isShowDivider: Boolean = true
) {
    // A new SwipeRefreshState is built on each recomposition from isRefreshing, so the spinner
    // always reflects the paging state instead of keeping its own.
    SwipeRefresh(
        state = SwipeRefreshState(isRefreshing = pagingDataState.isRefreshing),
        onRefresh = { onRefresh() },
    ) {
        // The list state comes from pagingDataState, so scroll position is held with the paging
        // data rather than in this composable.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = pagingDataState.listState,
            contentPadding = PaddingValues(vertical = customPadingLeft)
        ) {

            itemsIndexed(
                items = pagingDataState.items,
                key = key
            ) { i, item ->
                if (i >= pagingDataState.items.size - 5) {
                    // Runs when any of the last five rows is composed. For example, with 20 items,
                    // rows 15 to 19 trigger it. With five or fewer items, every row does. It can
                    // fire many times per page, so loadMore must ignore repeats while loading or
                    // after the end.
                    loadMore(false)
                }
                itemContent(item)
                if (isShowDivider) DividerH()
            }

            if (pagingDataState.endReached) {
                item {
                }
            }

            if (pagingDataState.isLoadingMore) {
                item { LoadMoreLoading() }
            }

            // 说明加载更多失败了，显示重新加载的按钮
            if (pagingDataState.loadingMoreError?.second != null) {
                // Shown only while the second value of loadingMoreError is non-null. That value is
                // cast to Throwable for its message, and the button retries through
                // loadMore(true).
                item {
                    LoadMoreError(
                        text = (pagingDataState.loadingMoreError?.second as Throwable).errorDes(),
                        onClick = { loadMore(true) }
                    )
                }
            }
        }
    }

}

/**
 * 同时支持下拉刷新，上滑加载的 UI
 */
@Composable
fun <T> MyPagingSwipeRefresh(
    pagingDataState: MyPagingDataState<T>,
    onRefresh: () -> Unit,
    loadMore: (reLoadMore: Boolean) -> Unit,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(Int, T) -> Unit,
    isShowDivider: Boolean = true
) {
    SwipeRefresh(
        state = SwipeRefreshState(isRefreshing = pagingDataState.isRefreshing),
        onRefresh = { onRefresh() },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = pagingDataState.listState,
            contentPadding = PaddingValues(vertical = customPadingLeft)
        ) {

            // Same prefetch rule as the first overload: any of the last five rows calls
            // loadMore(false).
            itemsIndexed(
                items = pagingDataState.items,
                key = key
            ) { i, item ->
                if (i >= pagingDataState.items.size - 5) {
                    loadMore(false)
                }
                // i is the row's position in items, the same index used by the prefetch check
                // above.
                itemContent(i, item)
                if (isShowDivider) DividerH()
            }

            if (pagingDataState.endReached) {
                item {
                }
            }

            if (pagingDataState.isLoadingMore) {
                // Loading footer, added after the items while isLoadingMore is true.
                item { LoadMoreLoading() }
            }

            // 说明加载更多失败了，显示重新加载的按钮
            if (pagingDataState.loadingMoreError?.second != null) {
                item {
                    LoadMoreError(
                        text = (pagingDataState.loadingMoreError?.second as Throwable).errorDes(),
                        onClick = { loadMore(true) }
                    )
                }
            }
        }
    }

}
