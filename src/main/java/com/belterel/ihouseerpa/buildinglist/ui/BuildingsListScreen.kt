/*
 * A Compose screen that loads and shows a paged list of buildings from BuildingSearchViewModel,
 * using the signed-in account's token. A one-time effect starts the first load, but only while the
 * ViewModel is still in its Init state. A crossfade keyed on mainState then shows a placeholder,
 * empty view, error view or the list. The list supports pull-to-refresh, starts loading the next
 * page as the user nears its end, and adds footers for end-of-data, loading and load errors. A
 * loading bottom sheet driven by refreshState is drawn over everything.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MySearchBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.home.ui.NewHouseBriefItem
import com.belterel.ihouseerpa.navigation.getBuildingDetailScreenRoute
import com.belterel.ihouseerpa.navigation.needBind
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.maskColor
import kotlinx.coroutines.delay

/**
 * 楼盘清单
 */
@Composable
fun BuildingListScreen(navController: NavController) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The account is collected with lifecycle awareness, and the click handlers read state.value
    // when they run, so each retry uses the current token; when there is no account, an empty
    // token is sent.
    val state = appViewModel.account.collectAsStateWithLifecycle()
    val model = hiltViewModel<BuildingSearchViewModel>()
    val mainState = model.mainState
    val pagingState = model.pagingState
    val refreshState = model.refreshState
    val messageBarState = rememberMyMessageBarState()
    // Keyed on Unit, so this runs once each time the screen enters composition. It checks
    // model.mainState live rather than the captured value, so a ViewModel already past Init keeps
    // its data and is not reloaded.
    LaunchedEffect(
        key1 = Unit,
        block = {
            if (model.mainState != MyPagingInitUiState.Init) {
                return@LaunchedEffect
            }
            delay(300L)
            val userToken = state.value?.userToken ?: ""
            model.resetLoading(userToken, "")
        }
    )
    MyContentWithMessageBar(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        messageBarState,
        MessageBarPosition.BOTTOM,
        errorMaxLines = 3
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The add action does not navigate directly: it passes the route, the current account
            // and the message bar state to needBind.
            MyTopBar(title = "楼盘列表", showBack = true, actions = {
                TextButton(onClick = {
                    navController.needBind(
                        "chooseReportTypeScreenRoute",
                        state.value,
                        messageBarState
                    )
                }) {
                    Text(
                        stringResource(id = R.string.add_building),
                        color = maskColor,
                        style = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                    )
                }
            }) {
                // The top bar's trailing lambda is its back action and pops this screen off the
                // back stack.
                navController.popBackStack()
            }
            // The search bar only acts as an entry point: tapping it opens the search route, and
            // no query is typed here.
            MySearchBar(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.aDp, top = 10.aDp, end = 15.aDp),
                "输入关键字搜索",
            ) {
                navController.navigate("BuildingSearchScreenRoute")
            }
            // Crossfades for 400 ms whenever mainState changes; Init and any state not listed
            // render nothing below the search bar.
            Crossfade(targetState = mainState, animationSpec = tween(400)) {
                when (it) {
                    is MyPagingInitUiState.Init -> {}

                    is MyPagingInitUiState.FirstLoading -> {
                        FullScreenPlaceholder()
                    }

                    is MyPagingInitUiState.Empty -> {
                        // The retry repeats the same resetLoading call as the initial effect, so
                        // an empty result can be reloaded from scratch.
                        EmptyScreen(onClick = {
                            val userToken = state.value?.userToken ?: ""
                            model.resetLoading(userToken, "")
                        })
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        // The error text comes from pagingState.refreshError, not from the state
                        // object being matched.
                        ErrorScreen(
                            message = pagingState.refreshError,
                            onClick = {
                                val userToken = state.value?.userToken ?: ""
                                model.resetLoading(userToken, "")
                            })
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // SwipeRefreshState is rebuilt on every recomposition from
                        // pagingState.isRefreshing, so the spinner always follows the ViewModel
                        // rather than keeping its own state.
                        SwipeRefresh(
                            state = SwipeRefreshState(pagingState.isRefreshing), onRefresh = {
                                model.refresh()
                            }) {
                            val listState = pagingState.listState
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(
                                    vertical = customPadingLeft
                                )
                            ) {
                                // With 20 items, composing any of indexes 15 to 19 calls loadMore.
                                // This happens on every composition of those rows, so loadMore
                                // receives repeated calls for the same page.
                                itemsIndexed(pagingState.items) { index, item ->
                                    // Prefetch the next page when nearing the end of the list
                                    if (index >= (pagingState.items.size - 5)) model.loadMore()
                                    NewHouseBriefItem(data = item) {
                                        // Items without an id are still shown, but tapping them
                                        // does nothing.
                                        item.id?.let {
                                            navController.navigate(
                                                getBuildingDetailScreenRoute(
                                                    it
                                                )
                                            )
                                        }
                                    }
                                    SpacerH(20.aDp)
                                }
                                // The footers are checked separately, so more than one of them can
                                // appear at once if several flags are set together.
                                if (pagingState.endReached) {
                                    item { LoadMoreEnd() }
                                }
                                if (pagingState.isLoadingMore) {
                                    item { LoadMoreLoading() }
                                }
                                // The error footer appears only when the error pair has a non-null
                                // second element; its retry calls loadMore(true), unlike the plain
                                // prefetch call.
                                if (pagingState.loadingMoreError?.second != null) {
                                    item {
                                        LoadMoreError(
                                            pagingState.loadingMoreError!!.second!!.errorDes(),
                                            onClick = { model.loadMore(true) })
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
    // This is placed outside the message bar content, so the sheet follows refreshState no matter
    // which list state is showing.
    LoadingBottomSheet(refreshState)
}
