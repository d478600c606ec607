/*
 * Renders a swipe-to-refresh set of report tabs, one per node, each showing a paged list of report
 * items. The node list, paging lists, scroll states and state bars are matched by position, so tab
 * N uses entry N of each list. Tab choice, state filters and refresh requests all go back to the
 * view model; the screen itself keeps no state beyond the arguments it receives.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.report.viewmodel.ReportViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingRight

/**
 * The tabs, pagingItemsList, lazyListStates and reportStates lists are read by the same index, so
 * callers should keep them the same length and order.
 */
@Composable
fun ReportScreenContent(
    viewModel: ReportViewModel,
    token: String,
    selectType: String,
    refreshState: LoadingState,
    tabs: List<NodeDataItem>,
    pagingItemsList: List<LazyPagingItems<ReportDataItem>>,
    lazyListStates: List<LazyListState>,
    reportStates: List<ReportStates>,
    selectedIndex: Int,
    onClick: (ReportDataItem) -> Unit
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // Each tab label comes from the node name, with default given an index-based fallback; the
    // count shown is 0 when num is null.
    val reportTabItems =
        tabs.mapIndexed { index, nodeDataItem ->
            ReportTabItem(nodeDataItem.name.default("节点$index"), nodeDataItem.num ?: 0) {
                val listState = lazyListStates.getOrNull(index)
                val pagingItems = pagingItemsList.getOrNull(index)
                // getOrNull means a tab with no matching list state or paging data renders empty
                // content instead of throwing.
                if (listState != null && pagingItems != null) {
                    reportStates.getOrNull(index)?.also { states ->
                        ReportStateBar(states) {
                            // The tab index is paired with its node so the view model can tell
                            // which tab's state bar changed.
                            viewModel.setReportState(token, selectType, index to nodeDataItem, it)
                        }
                    }
                    // The empty screen needs both a finished refresh and zero items, so a failed
                    // refresh with no items falls through to the list branch and shows its error
                    // row.
                    if (pagingItems.loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) {
                        EmptyScreen { viewModel.refresh(token, selectType, appViewModel.tag) }
                    } else if (pagingItems.loadState.refresh is LoadState.Loading) {
                        FullScreenPlaceholder()
                    } else {
                        LazyColumn(state = listState) {
                            items(pagingItems.itemCount) { i ->
                                pagingItems[i]?.also {
                                    // The second argument is false only for the first tab.
                                    ReportItemScreen(it, index != 0) {
                                        onClick(it)
                                    }
                                    DividerH(modifier = Modifier.padding(start = 95.aDp, end = customPadingRight))
                                }
                            }
                            item { }
                            when (val append = pagingItems.loadState.append) {
                                is LoadState.NotLoading -> {
                                    if (pagingItems.loadState.append.endOfPaginationReached) {
                                        item {  }
                                    }
                                }

                                LoadState.Loading -> {
                                    item { }
                                }

                                is LoadState.Error -> {
                                    item {
                                        // retry asks Paging to re-run the failed load, so the list
                                        // continues from the page that failed.
                                        LoadMoreError(append.error.errorDes()) { pagingItems.retry() }
                                    }
                                }
                            }

                            when (val refresh = pagingItems.loadState.refresh) {
                                is LoadState.NotLoading -> {}
                                LoadState.Loading -> {
                                    item { }
                                }

                                is LoadState.Error -> {
                                    item {
                                        // A refresh error is added below any items already loaded.
                                        // For example, if 20 items are cached when a refresh
                                        // fails, those 20 stay visible above this row.
                                        LoadMoreError(refresh.error.errorDes()) { pagingItems.retry() }
                                    }
                                }
                            }

                        }
                    }
                }
            }

        }
    // The indicator follows the view model's refreshState, not the paging load state, so a pull
    // shows the spinner only while refreshState is Loading.
    SwipeRefresh(
        state = rememberSwipeRefreshState(refreshState is LoadingState.Loading),
        onRefresh = {
            viewModel.refresh(token, selectType, appViewModel.tag)
        }
    ) {
        // The tapped index goes to the view model, and the new selection returns through
        // selectedIndex.
        ReportTabs(items = reportTabItems, selectedIndex, onSelect = { viewModel.setSelectedIndex(it) })
    }

}
