/*
 * Renders the paged viewing list as a composable function value: a LazyColumn with one row per
 * item, followed by optional footer rows. Each footer depends on its own paging-state flag (end
 * reached, loading more, load-more error), so several footers can appear together. Row bodies come
 * from TakeLookItemContent, and the error footer retries through viewModel.loadMore(true).
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/** 带看列表 body：列表 + 到底/加载更多/加载出错的尾项。 */
private class TakeLookListContent(
    private val pagingState: MyPagingDataState<ClientDetail.ViewingItem>,
    private val viewModel: AllViewingViewModel,
    private val navController: NavController,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val listState = pagingState.listState

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = customPadingLeft),
        ) {
            // The item argument is ignored; each row is built from the whole list plus its index,
            // and with no key given, rows are keyed by position.
            itemsIndexed(pagingState.items) { index, _ ->
                TakeLookItemContent(pagingState.items, pagingState, viewModel, navController).invoke(this, index)

            }

            // The end-reached and loading-more footers only call empty callbacks, so they add list
            // entries that draw nothing.
            if (pagingState.endReached) item {
                TakeLookEmptyAction1.invoke()
            }
            if (pagingState.isLoadingMore) item { TakeLookEmptyAction2.invoke() }

            // The text argument reads loadingMoreError again, and its !! relies on the value being
            // unchanged since this check.
            if (pagingState.loadingMoreError?.second != null) item {
                LoadMoreError(
                    text = pagingState.loadingMoreError?.second!!.errorDes(),
                    onClick = { viewModel.loadMore(true) })
            }
        }
    }
}
