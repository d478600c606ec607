/*
 * Shows one customer's follow-up records as a paged list, loaded through AllFollowViewModel with
 * the user token from the app-wide view model. A one-time effect starts the first load, and
 * mainState decides which screen the Crossfade shows: empty, error, full-screen placeholder or the
 * list. The list can be refreshed by pulling down or extended by paging, and its footer rows come
 * from pagingState. refreshState drives a loading bottom sheet drawn over all of this.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import kotlinx.coroutines.delay

@Composable
fun AllFollowScreen(navController: NavController, customerId: String) {
    // The account comes from the app-level view model. Each reload below reads its current token
    // at call time, so a token that arrives later is used on the next retry or reset.
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account = appViewModel.account.collectAsStateWithLifecycle()
    val model: AllFollowViewModel = hiltViewModel()

    // These are read once per recomposition. The Crossfade keys on this mainState snapshot, while
    // the effect below reads model.mainState directly.
    val mainState = model.mainState
    val pagingState = model.pagingState
    val refreshState = model.refreshState

    // 只在首次创建
    LaunchedEffect(Unit) {
        // The view model can outlive this composition, so the Init check keeps a return to the
        // screen from restarting a load that has already begun or finished.
        if (model.mainState != MyPagingInitUiState.Init) return@LaunchedEffect
        // The first request waits 300 ms. When there is no account or token, the call still goes
        // ahead with an empty string.
        delay(300)
        model.resetLoading(account.value?.userToken ?: "", customerId)
    }

    Box(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
        ) {
            MyTopBar(title = "跟进记录") { navController.popBackStack() }
            // The Crossfade fades for 400 ms whenever mainState moves to another case, for example
            // from FirstLoading to HadDate.
            Crossfade(targetState = mainState, animationSpec = tween(400)) { main ->
                when (main) {
                    is MyPagingInitUiState.Empty -> {
                        // Tapping the empty screen runs the same full reset as the first load, not
                        // a refresh.
                        EmptyScreen {
                            model.resetLoading(account.value?.userToken ?: "", customerId)
                        }
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        // The message comes from pagingState.refreshError, not from the
                        // FirstLoadError state object.
                        ErrorScreen(message = pagingState.refreshError) {
                            model.resetLoading(account.value?.userToken ?: "", customerId)
                        }
                    }

                    is MyPagingInitUiState.FirstLoading -> {
                        FullScreenPlaceholder()
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // A new SwipeRefreshState is built on each recomposition, so the spinner
                        // only follows pagingState.isRefreshing and pulling just calls refresh.
                        SwipeRefresh(
                            state = SwipeRefreshState(pagingState.isRefreshing),
                            onRefresh = model::refresh
                        ) {
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                state = pagingState.listState,
                                contentPadding = PaddingValues(
                                    vertical = customPadingLeft
                                )
                            ) {
                                val items = pagingState.items
                                itemsIndexed(items) { index, item ->
                                    if (index >= pagingState.items.size - 5) {
                                        model.loadMore()
                                    }
                                    Column(
                                        Modifier.padding(customPadingLeft)
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Each row shows a bold name with the creation time
                                            // pushed to the right edge. Missing values fall back
                                            // to "--" and to blank text.
                                            Text(
                                                text = item.userId_Title.default_("--"),
                                                color = Color.Black,
                                                fontSize = 14.aSp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            SpacerWeight()
                                            Text(
                                                text = item.createTime.default_(""),
                                                color = grayAA,
                                                fontSize = 12.aSp,
                                            )
                                        }
                                        SpacerH(12.aDp)
                                        // The remark is cut to five lines with an ellipsis. A
                                        // missing remark shows the placeholder text instead.
                                        Text(
                                            item.textRemark.default_("暂无描述"),
                                            color = gray66,
                                            fontSize = 14.aSp,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 5
                                        )
                                    }
                                    // The divider sits outside the padded Column, so it spans the
                                    // full width.
                                    DividerH()
                                }
                                //没有更多数据了
                                if (pagingState.endReached) {
                                    item {
                                        LoadMoreEnd()
                                    }
                                }
                                //加载更多
                                if (pagingState.isLoadingMore) {
                                    item {
                                        LoadMoreLoading()
                                    }
                                }
                                //加载更多出现了问题
                                if (pagingState.loadingMoreError?.second != null) {
                                    item {
                                        LoadMoreError(pagingState.loadingMoreError!!.second.errorDes()) {
                                            // The retry passes true, unlike the call made when
                                            // rows near the end are composed.
                                            model.loadMore(true)
                                        }
                                    }
                                }
                            }

                        }
                    }

                    is MyPagingInitUiState.Init -> {}
                }

            }
        }

    }
    // The sheet is placed after the Box, so it draws above the whole screen whatever mainState is.
    LoadingBottomSheet(refreshState)
}
