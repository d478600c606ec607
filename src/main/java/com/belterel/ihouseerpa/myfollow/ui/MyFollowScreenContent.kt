/*
 * Renders the follow-up records in one full-size lazy column that keeps its scroll position in the
 * paging state's own list state. Rows for each item come first. Up to three extra rows may follow,
 * each driven by its own check on endReached, isLoadingMore or loadingMoreError. The checks are
 * independent, so more than one extra row can show at once. FollowItemContent and
 * LoadMoreErrorItem both receive the view model.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

@Composable
fun MyFollowScreenContent(
    pagingState: MyPagingDataState<ClientDetail.FollowItem>,
    viewModel: AllFollowViewModel,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = pagingState.listState,
        contentPadding = PaddingValues(vertical = customPadingLeft)
    ) {
        val items = pagingState.items
        // Each row reads its record from items by index.
        itemsIndexed(items) { index, _ ->
            FollowItemContent(items, pagingState, viewModel)(this, index)
        }
        if (pagingState.endReached) {
            // 显示列表底部信息
            item { ComposableSingletonsMyFollowScreenKt.lambda_1(this) }
        }
        if (pagingState.isLoadingMore) {
            // 显示加载更多时的UI
            item { ComposableSingletonsMyFollowScreenKt.lambda_2(this) }
        }
        // The retry row appears only when the error pair exists and its second value is non-null.
        // A null pair or a null second value adds no row.
        if (pagingState.loadingMoreError?.second != null) {
            // 显示重试加载更多时的UI
            item { LoadMoreErrorItem(pagingState, viewModel)(this) }
        }
    }

}
