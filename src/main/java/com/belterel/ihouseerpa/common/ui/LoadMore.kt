package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.redE8
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/** The footer once every page has been loaded. */
@Composable
fun LoadMoreEnd(alignment: Alignment = Alignment.Center) {
    Box(Modifier.fillMaxWidth().padding(vertical = 16.aDp), contentAlignment = alignment) {
        Text("没有更多了", fontSize = 12.aSp, color = gray99)
    }
}

/** The footer while the next page loads. */
@Composable
fun LoadMoreLoading(alignment: Alignment = Alignment.Center) {
    Box(Modifier.fillMaxWidth().padding(vertical = 12.aDp), contentAlignment = alignment) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}

/** The footer when the next page failed: the reason, and a tap retries through [onClick]. */
@Composable
fun LoadMoreError(text: String, onClick: () -> Unit) {
    // Clickable comes before padding, so the 16 dp above and below also take the retry tap.
    Box(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.aDp),
        contentAlignment = Alignment.Center
    ) {
        Text("$text，点击重试", fontSize = 12.aSp, color = redE8)
    }
}

/**
 * The footer for a paged list: loading, the load error with a retry through [action], or the end.
 */
@Composable
fun LoadMoreVerSpacerList(loadState: MyPagingDataState<*>, isLoading: Boolean, action: () -> Unit) {
    // Only the second half of the loading-more error pair, the error itself, is used here.
    val error = loadState.loadingMoreError?.second
    when {
        // Loading wins over an error, and an error over the end. When none of them holds, no
        // footer is drawn.
        isLoading -> LoadMoreLoading()
        error != null -> LoadMoreError(error.errorDes(), action)
        loadState.endReached -> LoadMoreEnd()
    }
}

/**
 * The last item of a paged list: shows the state of the next page and asks for it through
 * [loadMore] when it comes into view and more pages remain.
 */
@Composable
fun LazyListPlaceholder(pagingState: MyPagingDataState<*>, loadMore: () -> Unit) {
    val error = pagingState.loadingMoreError?.second
    when {
        // Unlike LoadMoreVerSpacerList, the end is checked first, and an in-flight load still
        // shows the spinner branch.
        pagingState.endReached -> LoadMoreEnd()
        error != null -> LoadMoreError(error.errorDes(), loadMore)
        else -> {
            LoadMoreLoading()
            // Keyed on page and loading flag, so the effect runs again when a load finishes while
            // this item stays on screen. A list shorter than the screen keeps asking until the end
            // or an error. The check skips the run while a load is in flight.
            LaunchedEffect(pagingState.currentPage, pagingState.isLoadingMore) {
                if (!pagingState.isLoadingMore) loadMore()
            }
        }
    }
}

/**
 * The paging state's items as a list with pull-to-refresh ([enableRefresh]) and loading the next
 * page near the end ([enableLoadMore]); [loadMoreComposable] draws the footer.
 */
@Composable
fun <T> MyPagingDataState<T>.SpacerList(
    enableRefresh: Boolean,
    enableLoadMore: Boolean,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    loadMoreComposable: @Composable (loadState: MyPagingDataState<T>, isLoading: Boolean, action: () -> Unit) -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    // Inside LazyColumn's lambda, this is the list scope, so the paging state is kept under a name
    // for the footer.
    val state = this
    SwipeRefresh(rememberSwipeRefreshState(isRefreshing), onRefresh = onRefresh, swipeEnabled = enableRefresh) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.Top
        ) {
            itemsIndexed(items) { index, item ->
                if (enableLoadMore && index == items.lastIndex && !endReached && !isLoadingMore && loadingMoreError == null) {
                    LaunchedEffect(currentPage) { onLoadMore() }
                }
                itemContent(index, item)
            }
            // The footer's tap goes to onRetry, not onLoadMore.
            if (enableLoadMore) item { loadMoreComposable(state, isLoadingMore, onRetry) }
        }
    }
}
