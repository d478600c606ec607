/*
 * Renders a paged list of client records for the signed-in account, using the account's token and
 * id from the app-wide view model to drive ClientViewModel. A one-time effect starts the first
 * load only while the view model is still in its Init state. The empty and error screens reuse the
 * same reset call as a retry. The view model's mainState picks which body is shown, while
 * pagingState supplies the items, the refresh and load-more flags, and the errors. Tapping a row
 * opens the detail route for that item, and the search bar navigates to a separate search route.
 */
package com.belterel.ihouseerpa.client.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.ui.MySearchBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.navigation.getClientDetailScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAC
import com.belterel.ihouseerpa.ui.theme.grayE5
import kotlinx.coroutines.delay

@Composable
fun ClientIsMeScreen(navController: NavController) {
    // The app view model comes from a composition local, so this screen must sit under a provider
    // of LocalIHouseERPAppViewModel; account is collected with lifecycle awareness and may be
    // null.
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()

    // hiltViewModel scopes the instance to the current navigation back stack entry, so its paging
    // state survives recomposition and a return to this screen.
    val model = hiltViewModel<ClientViewModel>()
    val mainState = model.mainState
    val pagingState = model.pagingState
    val refreshState = model.refreshState

    val messageBarState = rememberMyMessageBarState()
    // Keyed on Unit, the effect runs each time the screen enters composition; the Init check below
    // keeps a return visit from wiping data that has already loaded.
    LaunchedEffect(Unit) {
        //数据初始化后不再操作
        if (model.mainState != MyPagingInitUiState.Init) return@LaunchedEffect
        // The first request is postponed by 300 ms; if the screen leaves composition during that
        // wait, the coroutine is cancelled and no load starts.
        delay(300)
        // A missing account yields an empty token through orEmpty; the search key is blank and the
        // type is the fixed value "2", the same arguments every retry in this screen sends.
        model.resetLoading(
            newToken = account?.userToken.orEmpty(),
            newKey = "",
            newType = "2",
            newUseId = account?.userId.default()
        )
    }

    // Errors appear in a bottom message bar limited to three lines, and the screen content is
    // passed as the trailing lambda.
    MyContentWithMessageBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        messageBarState = messageBarState,
        errorMaxLines = 3,
        messageBarPosition = MessageBarPosition.BOTTOM
    ) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // Back only pops the navigation stack; nothing is saved or cleared here.
            MyTopBar(
                title = "我添加的客源",
                onBack = {
                    navController.popBackStack()
                },
            )

            // The bar does not filter this list itself; its search action navigates to the route
            // named "ClientSearchScreenRoute".
            MySearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.aDp, 24.aDp, 15.aDp),
                placeholder = "输入关键字搜索",
                toSearch = {
                    navController.navigate("ClientSearchScreenRoute")
                },
            )


            // The lambda reads its own parameter rather than mainState, so the outgoing body keeps
            // drawing its old state during the 400 ms fade; Init draws nothing.
            Crossfade(targetState = mainState, animationSpec = tween(400)) {
                when (it) {
                    is MyPagingInitUiState.Init -> Unit
                    is MyPagingInitUiState.FirstLoading -> {
                        FullScreenPlaceholder()
                    }

                    is MyPagingInitUiState.Empty -> {
                        // Retrying from the empty state repeats the initial reset with the same
                        // token, type and user id.
                        EmptyScreen {
                            model.resetLoading(
                                newToken = account?.userToken.orEmpty(),
                                newKey = "",
                                newType = "2",
                                newUseId = account?.userId.default()
                            )
                        }
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        // The message is taken from pagingState.refreshError, so it shows the
                        // error recorded for the failed first load.
                        ErrorScreen(message = pagingState.refreshError) {
                            model.resetLoading(
                                newToken = account?.userToken.orEmpty(),
                                newKey = "",
                                newType = "2",
                                newUseId = account?.userId.default()
                            )
                        }
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // The pull-to-refresh spinner follows pagingState.isRefreshing, and a pull
                        // calls refresh instead of resetLoading, so no new token, key, type or
                        // user id is passed.
                        SwipeRefresh(
                            state = SwipeRefreshState(pagingState.isRefreshing),
                            onRefresh = {
                                model.refresh()
                            }
                        ) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = pagingState.listState,
                                contentPadding = PaddingValues(vertical = customPadingLeft)
                            ) {
                                // Load-more is requested while composing any of the last five
                                // rows. With 20 items, composing indices 15 through 19 each calls
                                // loadMore, so the call can repeat as those rows compose. With 3
                                // items the threshold is -2, so every row triggers it.
                                itemsIndexed(pagingState.items) { index, item ->
                                    if (index >= pagingState.items.size - 5) {
                                        model.loadMore()
                                    }
                                    // A row tap builds the detail route from the item's id through
                                    // getClientDetailScreenRoute and navigates there.
                                    ClientItemScreen(item) {
                                        navController.navigate(
                                            route = getClientDetailScreenRoute(
                                                item.id.default(
                                                    ""
                                                )
                                            )
                                        )
                                    }
                                    // The divider is inset 90 units from the start and is half a
                                    // dp thick.
                                    Divider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 90.aDp)
                                            .height(.5.dp),
                                        color = grayE5
                                    )
                                }

                                //尾部底部显示文字
                                if (pagingState.endReached) {
                                    // The three footers below are checked independently, so the
                                    // end text, the spinner and the error row can appear together
                                    // if their flags overlap.
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(15.aDp, 20.aDp)
                                                .padding(bottom = 50.aDp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Text(
                                                text = "没有更多了",
                                                fontSize = 12.sp,
                                                color = grayAC
                                            )
                                        }
                                    }
                                }

                                //正在请求时展示loading
                                if (pagingState.isLoadingMore) {
                                    // This spinner depends only on isLoadingMore and is separate
                                    // from the pull-to-refresh indicator.
                                    item {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(15.aDp, 20.aDp)
                                                .padding(bottom = 50.aDp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.size(20.aDp),
                                                color = MaterialTheme.colorScheme.primary,
                                                strokeWidth = 2.aDp
                                            )
                                        }
                                    }
                                }

                                //请求报错时展示
                                if (pagingState.loadingMoreError?.second != null) {
                                    // The error row appears only when the pair's second element is
                                    // non-null; errorDes turns that element into the shown text,
                                    // and the retry calls loadMore with true.
                                    item {
                                        LoadMoreError(pagingState.loadingMoreError?.second.errorDes()) {
                                            model.loadMore(true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The loading sheet sits outside the message bar container and is driven by refreshState from
    // the view model, apart from the pull-to-refresh spinner.
    LoadingBottomSheet(refreshState)
}
