/*
 * Renders the bind-check list screen by choosing a view for each paging init state. First loading
 * shows a full-screen placeholder, and the empty and error states show screens whose retry calls
 * resetLoading. When data is present it shows a swipe-refreshable lazy list. All list data and
 * flags come from the shared pagingState, while every refresh, scroll trigger or retry goes back
 * to the view model through refresh, loadMore or resetLoading. Footer rows for end reached,
 * loading more and load-more errors follow the items.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.navigation.getBindCheckDetailScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * Acts as a composable function of the init state, and its four fields are captured for every
 * invocation.
 */
class BindCheckScreenContent(
    private val pagingState: MyPagingDataState<BindCheck>,
    private val viewModel: BindCheckViewModel,
    private val accountState: State<Account?>,
    private val navController: NavController
) :
    @Composable (MyPagingInitUiState) -> Unit {
    @Composable
    override fun invoke(it: MyPagingInitUiState) {
        // Init and any state not listed fall through to empty branches, so nothing is drawn for
        // them.
        when (it) {
            is MyPagingInitUiState.Init -> {}
            is MyPagingInitUiState.FirstLoading -> FullScreenPlaceholder()
            is MyPagingInitUiState.Empty -> EmptyScreen {
                // The token is read from accountState at click time, so a null account gives an
                // empty token rather than a crash.
                viewModel.resetLoading(accountState.value?.userToken.orEmpty(), "")
            }
            is MyPagingInitUiState.HadDate -> {
                // The refresh state is rebuilt on each recomposition from
                // pagingState.isRefreshing, so the indicator only follows the view model's flag.
                SwipeRefresh(
                    state = SwipeRefreshState(
                        isRefreshing = pagingState.isRefreshing
                    ),
                    onRefresh = viewModel::refresh
                ) {
                    LazyColumn(
                        state = pagingState.listState,
                        contentPadding = PaddingValues(vertical = customPadingLeft),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        itemsIndexed(
                            items = pagingState.items
                        ) { index, item ->
                            // Request the next page once the last few items come into view
                            if (index >= pagingState.items.size - 5)
                                // For example, with 20 items rows 15 to 19 trigger it, and with
                                // five or fewer items every row does; it runs again on each
                                // composition of such a row.
                                viewModel.loadMore()


                            BindCheckCard(data = item, toDetail = {
                                navController.navigate(getBindCheckDetailScreenRoute(item.id.default()))
                            })
                            DividerH()


                        }
                        // Each footer row is checked on its own, so the end, loading and error
                        // rows can appear together.
                        if (pagingState.endReached) item {
                            Text(
                                text = "to the end", modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                color = LocalContentColor.current.copy(0.5f)
                            )
                        }
                        if (pagingState.isLoadingMore) item {
                            Text(
                                text = "loading more...", modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Only the second component of loadingMoreError is used, so an error entry
                        // with a null throwable shows no retry row.
                        pagingState.loadingMoreError?.let { (_, throwable) ->
                            throwable?.let {
                                item {
                                    LoadMoreError(throwable.errorDes()) {
                                        // Retry calls loadMore with true, unlike the automatic
                                        // trigger above, which uses the default argument.
                                        viewModel.loadMore(true)
                                    }
                                }
                            }
                        }
                    }


                }
            }
            is MyPagingInitUiState.FirstLoadError -> ErrorScreen(
                message = pagingState.refreshError,
                onClick = {
                    viewModel.resetLoading(accountState.value?.userToken.orEmpty(), "")
                }
            )
            else -> {}
        }

    }

}
