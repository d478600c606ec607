/*
 * Shows the client entries assigned to the signed-in account as a paged, pull-to-refresh list,
 * backed by ClientViewModel. On first entry it asks the view model for page one, using the account
 * token and user id from the app-wide view model. The view model's mainState then picks which body
 * is shown: nothing, a placeholder, an empty screen, an error screen or the list. Scrolling near
 * the end asks for more pages. Tapping a row opens its detail route, and the search bar opens a
 * separate search route.
 */
package com.belterel.ihouseerpa.client.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MySearchBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.navigation.getClientDetailScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5
import kotlinx.coroutines.delay

/**
 * The list, its state and its retry actions all come from the Hilt-scoped view model, so
 * navigating away and back keeps what was already loaded.
 */
@Composable
fun ClientToMeScreen(
    navController: NavController
) {
    val ihouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    // Read through a lifecycle-aware collector, so the account is null until it is emitted; each
    // request below then sends an empty token.
    val account by ihouseERPAppViewModel.account.collectAsStateWithLifecycle()
    val dataVM = hiltViewModel<ClientViewModel>()
    // These are read directly from the view model rather than collected, so recomposition depends
    // on them being Compose state inside ClientViewModel.
    val initState = dataVM.mainState
    val pagingState = dataVM.pagingState
    val refreshState = dataVM.refreshState
    val messageBarState = rememberMyMessageBarState()

    // First load only while the list is still in its initial state
    LaunchedEffect(key1 = Unit) {
        // A view model that already holds data or an error, for example after returning from the
        // detail screen, is left as it is instead of being reloaded.
        if (dataVM.mainState != MyPagingInitUiState.Init) {
            return@LaunchedEffect
        }
        // The request starts 300 ms after the effect launches; if the screen leaves composition
        // within that time, the coroutine is cancelled and no request is made.
        delay(300)
        // The same four arguments are repeated in both retry handlers below, so a change to the
        // query has to be made in all three places.
        dataVM.resetLoading(
            account?.userToken ?: "",
            "",
            newType = "1",
            newUseId = account?.userId.default()
        )
    }


    // Errors appear in a bar at the bottom, wrapped to at most three lines.
    MyContentWithMessageBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        messageBarState = messageBarState,
        messageBarPosition = MessageBarPosition.BOTTOM,
        errorMaxLines = 3,
    )
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Back pops this screen from the back stack rather than navigating to a fixed route.
            MyTopBar(title = "分给我的客源", onBack = {
                navController.popBackStack()
            })
            // The bar does not filter this list; tapping it only navigates to the search route.
            MySearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.aDp,
                        top = 24.aDp,
                        end = 15.aDp
                    ),
                placeholder = "输入关键字搜索",
                toSearch = {
                    navController.navigate("ClientSearchScreenRoute")
                }
            )
            // Each change of mainState fades between bodies over 400 ms; Init and any unlisted
            // state show nothing.
            Crossfade(
                targetState = initState,
                animationSpec = tween(durationMillis = 400)
            ) { targetState ->
                when (targetState) {
                    is MyPagingInitUiState.Init -> {}
                    is MyPagingInitUiState.FirstLoading -> {
                        FullScreenPlaceholder()
                    }

                    is MyPagingInitUiState.Empty -> {
                        // Tapping the empty screen runs the first load again with the same
                        // arguments.
                        EmptyScreen(onClick = {
                            dataVM.resetLoading(
                                account?.userToken ?: "",
                                "",
                                newType = "1",
                                newUseId = account?.userId.default()
                            )
                        })
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        // The message comes from pagingState.refreshError, while the retry uses
                        // the same arguments as the first load.
                        ErrorScreen(
                            message = pagingState.refreshError,
                            onClick = {
                                dataVM.resetLoading(
                                    account?.userToken ?: "",
                                    "",
                                    newType = "1",
                                    newUseId = account?.userId.default()
                                )
                            }
                        )
                    }

                    is MyPagingInitUiState.HadDate -> {

                        // A new SwipeRefreshState is built on each recomposition from this flag,
                        // so the spinner follows the view model rather than the gesture.
                        val isRefreshing = pagingState.isRefreshing

                        SwipeRefresh(
                            state = SwipeRefreshState(isRefreshing),
                            onRefresh = {
                                dataVM.refresh()
                            }) {

                            // The scroll state lives in pagingState, so the position is kept when
                            // the Crossfade recreates this subtree.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = pagingState.listState,
                                contentPadding = PaddingValues(
                                    vertical = customPadingLeft,
                                )
                            ) {
                                // Each row is followed by its own divider, including the last one.
                                itemsIndexed(
                                    items = pagingState.items
                                ) { index, it ->

                                    // Prefetch the next page when nearing the end of the list
                                    if (index >= pagingState.items.size - 5) {
                                        dataVM.loadMore()
                                    }
                                    // The row's id goes through default("") before the detail
                                    // route is built from it.
                                    ClientItemScreen(
                                        item = it,
                                        onClick = {
                                            navController.navigate(
                                                getClientDetailScreenRoute(
                                                    it.id.default("")
                                                )
                                            )
                                        })
                                    // The divider starts 90 aDp from the left and is 0.5 dp thick.
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 90.aDp)
                                            .height(0.5.dp),
                                        color = grayE5
                                    )
                                }
                                if (pagingState.endReached) {
                                    item {}
                                }
                                if (pagingState.isLoadingMore) {
                                    item {}
                                }
                                // This footer appears only while the error pair carries a non-null
                                // second value; its text comes from errorDes on that value.
                                if (pagingState.loadingMoreError?.second != null) {
                                    item {
                                        // The retry calls loadMore(true), unlike the prefetch
                                        // calls above, which take no argument.
                                        LoadMoreError(
                                            pagingState.loadingMoreError.second.errorDes(),
                                            onClick = {
                                                dataVM.loadMore(true)
                                            }
                                        )

                                    }
                                }
                            }

                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // The sheet is placed after the content, outside the message bar, so it draws on top of it;
    // its visibility follows the view model's refreshState.
    LoadingBottomSheet(refreshState)
}
