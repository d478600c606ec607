/*
 * Turns a first-load state into one full screen for paged lists or plain content, cross-fading
 * whenever that state changes. All three composables map the states the same way: Init and
 * FirstLoading show a placeholder, Empty and FirstLoadError show a retry view wired to
 * initOrResetLoading, and HadDate shows the real content. The two list screens hand
 * pagingDataState, onRefresh, loadMore, key and the item lambda to MyPagingSwipeRefresh, so
 * refreshing and paging after the first load happen there, while initUiState only governs the
 * first load. The caller owns both states and must move initUiState to HadDate before the list
 * appears.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder

/**
 * 垂直方向分页列表
 */
@Composable
fun <T> MyPagingScreen(
    modifier: Modifier = Modifier,
    isShowDivider: Boolean = true,
    //第一次加载状态
    initUiState: MyPagingInitUiState,
    //分页列表数据
    pagingDataState: MyPagingDataState<T>,
    //第一次加载或刷新加载
    initOrResetLoading: () -> Unit,
    //刷新
    onRefresh: () -> Unit,
    //加载更多
    loadMore: (refresh: Boolean) -> Unit,
    //列表元素唯一key
    key: ((index: Int, item: T) -> Any)? = null,
    //列表UI
    itemContent: @Composable LazyItemScope.(item: T) -> Unit
) {
    Crossfade(targetState = initUiState, modifier = modifier) {
        // Branches on the value Crossfade passes in, not on initUiState, so the screen that is
        // fading out keeps drawing the state it was showing.
        when (it) {
            //1.页面显示占位视图
            is MyPagingInitUiState.Init,
            MyPagingInitUiState.FirstLoading -> {
                FullScreenPlaceholder()
            }
            //2.空页面视图
            is MyPagingInitUiState.Empty -> {
                // Tapping the empty view restarts the first load through initOrResetLoading, and
                // the bottom padding shifts the view up from the bottom edge.
                EmptyScreen(
                    modifier = Modifier.padding(bottom = 100.aDp),
                    onClick = { initOrResetLoading() }
                )
            }
            //3.第一次加载失败
            is MyPagingInitUiState.FirstLoadError -> {
                // it.error is read from the state being faded, so the message always matches the
                // error screen currently drawn.
                ErrorScreen(
                    modifier = Modifier.padding(bottom = 100.aDp),
                    message = it.error,
                    onClick = { initOrResetLoading() }
                )
            }
            //4.列表显示
            is MyPagingInitUiState.HadDate -> {
                // From here on, refresh and load-more go through pagingDataState and the two
                // callbacks rather than through initUiState.
                MyPagingSwipeRefresh(
                    pagingDataState,
                    onRefresh,
                    loadMore = loadMore,
                    key,
                    itemContent,
                    isShowDivider = isShowDivider
                )
            }
        }
    }
}

/**
 * 垂直方向分页列表(有序列表)
 */
@Composable
fun <T> MyPagingIndexScreen(
    modifier: Modifier = Modifier,
    isShowDivider: Boolean = true,
    //第一次加载状态
    initUiState: MyPagingInitUiState,
    //分页列表数据
    pagingDataState: MyPagingDataState<T>,
    //第一次加载或刷新加载
    initOrResetLoading: () -> Unit,
    //刷新
    onRefresh: () -> Unit,
    //加载更多
    loadMore: (refresh: Boolean) -> Unit,
    //列表元素唯一key
    key: ((index: Int, item: T) -> Any)? = null,

    //列表UI
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) {

    Crossfade(targetState = initUiState, modifier = modifier) {
        // Uses the same state mapping as MyPagingScreen, and only the item lambda differs: it
        // receives each item's index as well as the item.
        when (it) {
            //1.页面显示占位视图

            is MyPagingInitUiState.Init,
            MyPagingInitUiState.FirstLoading -> {
                FullScreenPlaceholder()
            }
            //2.空页面视图
            is MyPagingInitUiState.Empty -> {
                EmptyScreen(
                    modifier = Modifier.padding(bottom = 100.aDp),
                    onClick = { initOrResetLoading() }
                )
            }
            //3.第一次加载失败
            is MyPagingInitUiState.FirstLoadError -> {
                ErrorScreen(
                    modifier = Modifier.padding(bottom = 100.aDp),
                    message = it.error,
                    onClick = { initOrResetLoading() }
                )
            }
            //4.列表显示
            is MyPagingInitUiState.HadDate -> {
                // Passes on the index-aware itemContent, so a row can use its position, for
                // example to number itself.
                MyPagingSwipeRefresh(
                    pagingDataState,
                    onRefresh,
                    loadMore = loadMore,
                    key,
                    itemContent,
                    isShowDivider = isShowDivider
                )
            }
        }
    }
}




/**
 * This is the page-level variant with no list, where the same first-load states gate an arbitrary
 * content block instead of a paged list.
 */
@Composable
fun MyPagingContentScreen(
    modifier: Modifier = Modifier,
    //第一次加载状态
    initUiState: MyPagingInitUiState,
    //第一次加载或刷新加载
    initOrResetLoading: () -> Unit,
    //页面内容
    content: @Composable () -> Unit
) {
// 用 Crossfade 为不同的状态切换添加渐变效果
    Crossfade(targetState = initUiState, modifier = modifier) {
        when (it) {
            //1.页面显示占位视图
            is MyPagingInitUiState.Init,
            MyPagingInitUiState.FirstLoading -> {
                FullScreenPlaceholder()
            }
            //2.空页面视图
            is MyPagingInitUiState.Empty -> {
                EmptyScreen(
                    modifier = Modifier.padding(bottom = 100.aDp),
                    onClick = { initOrResetLoading() }
                )
            }
            //3.第一次加载失败
            is MyPagingInitUiState.FirstLoadError -> {
                ErrorScreen(
                    modifier = Modifier.padding(bottom = 100.aDp),
                    message = it.error,
                    onClick = { initOrResetLoading() }
                )
            }
            //4.页面内容
            is MyPagingInitUiState.HadDate -> {
                // The content is composed only in HadDate, and it gets no refresh or paging
                // callbacks from this screen.
                content.invoke()
            }
        }
    }
}
