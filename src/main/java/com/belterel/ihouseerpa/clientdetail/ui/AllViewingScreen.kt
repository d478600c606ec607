/*
 * Shows one customer's viewing records as a paged list, with a title bar whose back action pops
 * the navigation stack. The screen reads the signed-in account from the app-level view model and
 * gets the list's loading state and actions from a screen-scoped AllViewingViewModel. The first
 * load starts once, after a short delay, and only while the main state is still Init. From then
 * on, mainState picks which content is cross-faded in, and user actions call back into the view
 * model with the current token and customerId.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.ui.ViewingItemCard
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreVerSpacerList
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerList
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import kotlinx.coroutines.delay

@Composable
fun AllViewingScreen(navController: NavController, customerId: String) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // Read again inside every reload callback, so each reload uses the account token current at
    // that moment. If the account is null, an empty string is passed.
    val state = appViewModel.account.collectAsStateWithLifecycle()
    //组件内的viewModel
    val composeViewModel = hiltViewModel<AllViewingViewModel>()
    // Read directly from the view model rather than collected here, so changes reach this screen
    // through the view model's own state holders.
    val mainState = composeViewModel.mainState
    val pagingState = composeViewModel.pagingState
    val refreshState = composeViewModel.refreshState
    // Keyed on Unit, so this runs once each time the screen enters composition. The Init check
    // stops an already loaded view model from loading again when the screen returns.
    LaunchedEffect(key1 = Unit) {
        if (composeViewModel.mainState == MyPagingInitUiState.Init) {
            // If the screen leaves composition within these 300 ms, the coroutine is cancelled and
            // no load starts.
            delay(300)
            composeViewModel.resetLoading(state.value?.userToken ?: "", customerId)
        }
    }
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //顶部标题
            MyTopBar(
                title = "带看记录",
                onBack = { navController.popBackStack() }
            )
            //内容
            Crossfade(
                targetState = mainState,
                animationSpec = tween(400)
            ) {
                // Init renders nothing, so the area stays blank until the first load changes the
                // state.
                when (it) {
                    is MyPagingInitUiState.Init -> {

                    }
                    is MyPagingInitUiState.FirstLoading -> FullScreenPlaceholder()

                    is MyPagingInitUiState.Empty -> {
                        // The empty and error screens both start the same full reload as the first
                        // load.
                        EmptyScreen {
                            composeViewModel.resetLoading(
                                state.value?.userToken ?: "",
                                customerId
                            )
                        }
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        ErrorScreen(
                            message = pagingState.refreshError,
                            onClick = {
                                composeViewModel.resetLoading(
                                    state.value?.userToken ?: "",
                                    customerId
                                )
                            }
                        )
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // Built again on each recomposition from pagingState.isRefreshing, so the
                        // pull indicator shows that flag. Pulling calls refresh, not resetLoading.
                        SwipeRefresh(
                            state = SwipeRefreshState(pagingState.isRefreshing),
                            onRefresh = {
                                composeViewModel.refresh()
                            }
                        ) {
                            // Pull-to-refresh comes from the surrounding SwipeRefresh, so the
                            // list's own refresh flag is off. Load-more stays on. Its retry calls
                            // loadMore with true, while a normal load-more calls it without an
                            // argument.
                            pagingState.SpacerList(
                                enableRefresh = false,
                                enableLoadMore = true,
                                onLoadMore = { composeViewModel.loadMore() },
                                onRetry = { composeViewModel.loadMore(true) },
                                onRefresh = { composeViewModel.refresh() },
                                loadMoreComposable = { loadState, isLoading, action ->
                                    LoadMoreVerSpacerList(loadState, isLoading, action)
                                },
                                contentPadding = PaddingValues(
                                    start = 10.dp,
                                    end = 10.dp
                                )
                            ) { _, response ->
                                ViewingItemCard(response, navController)
                            }
                        }
                    }
                }
            }
        }
    }
    //等待弹窗
    LoadingBottomSheet(loadingState = refreshState)
}
