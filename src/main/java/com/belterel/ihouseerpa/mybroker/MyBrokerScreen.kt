/*
 * Shows a paged list of names and phone numbers from MyBrokerViewModel, switching views by the
 * view model's main state: nothing, a placeholder, the list, an empty screen or an error screen.
 * The first load starts from an effect using the signed-in account's token. After that, the list
 * asks for more pages as rows near its end are composed, and pull-to-refresh goes through the view
 * model's refresh. The empty and error screens retry with the same reset call as the first load. A
 * loading sheet tied to the view model's refresh state is composed after all of this.
 */
package com.belterel.ihouseerpa.mybroker

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import kotlinx.coroutines.delay

@Composable
fun MyBrokerScreen(
    navController: NavController,
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The account is collected with lifecycle awareness; when it is null, every reset call below
    // passes an empty token instead of skipping the request.
    val account by appViewModel.account.collectAsStateWithLifecycle()
    val viewModel = hiltViewModel<MyBrokerViewModel>()
    val mainState = viewModel.mainState
    val pagingState = viewModel.pagingState
    val refreshState = viewModel.refreshState
    val messageBarState = rememberMyMessageBarState()
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs again whenever the screen re-enters composition, but the view
        // model can outlive that, so the load only starts while the state is still Init and an
        // already loaded list is not reset.
        if (viewModel.mainState != MyPagingInitUiState.Init) return@LaunchedEffect
        // The request goes out 300 ms after entering composition; if the screen leaves composition
        // within that time, the effect is cancelled and no request is made.
        delay(300)
        // The second argument is always an empty string on this screen, both here and in the retry
        // handlers below.
        viewModel.resetLoading(account?.userToken ?: "", "")
    }
    MyContentWithMessageBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        messageBarState = messageBarState,
        messageBarPosition = MessageBarPosition.BOTTOM,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = customPadingLeft),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTopBar(
                title = "\u7ecf\u7eaa\u4eba\u5217\u8868",
                showBack = true,
                onBack = { navController.popBackStack() }
            )
            // Each state change cross-fades over 400 ms; Init and any unlisted state draw nothing,
            // so the area below the top bar stays blank until loading begins.
            Crossfade(
                targetState = mainState,
                animationSpec = tween(400)
            ) { state ->
                when (state) {
                    is MyPagingInitUiState.Init -> {}
                    is MyPagingInitUiState.FirstLoading -> FullScreenPlaceholder()
                    is MyPagingInitUiState.HadDate -> {
                        // The refresh state object is rebuilt from pagingState.isRefreshing on
                        // every recomposition, so the spinner follows the view model rather than
                        // keeping its own state.
                        SwipeRefresh(
                            state = SwipeRefreshState(pagingState.isRefreshing),
                            onRefresh = { viewModel.refresh() }) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize(),
                                state = pagingState.listState,
                                contentPadding = PaddingValues(vertical = customPadingLeft),
                            ) {
                                itemsIndexed(pagingState.items) { index, item ->
                                    // Start loading the next page when near the end of the list
                                    if (index >= pagingState.items.size - 5) {
                                        viewModel.loadMore()
                                    }
                                    Column(
                                        modifier = Modifier,
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Text(
                                            text = item.name.default_("--"),
                                            fontSize = 14.aSp,
                                            fontWeight = FontWeight.Bold
                                        )
                                        SpacerH(8.aDp)
                                        Text(
                                            text = item.phone.default_("--"),
                                            color = gray66,
                                            fontSize = 12.aSp
                                        )
                                    }
                                }
                                if (pagingState.endReached) {
                                    item {

                                    }
                                }
                                if (pagingState.isLoadingMore) {
                                    item {

                                    }
                                }
                                // The retry row appears only when the second element of the error
                                // pair is non-null. Its button calls loadMore(true), which differs
                                // from the plain scroll-triggered call.
                                if (pagingState.loadingMoreError?.second != null) {
                                    item {
                                        // If the description is null, the row is shown with an
                                        // empty message rather than being hidden.
                                        LoadMoreError(pagingState.loadingMoreError?.second?.errorDes() ?: "") {
                                            viewModel.loadMore(true)
                                        }
                                    }
                                }
                            }
                        }

                    }

                    is MyPagingInitUiState.Empty -> {
                        // Retrying from the empty screen uses the same reset call as the first
                        // load, so the paging restarts from the beginning.
                        EmptyScreen(
                            onClick = {
                                viewModel.resetLoading(account?.userToken ?: "", "")
                            })
                    }
                    is MyPagingInitUiState.FirstLoadError -> {
                        // The message shown here comes from pagingState.refreshError, not from the
                        // main state object.
                        ErrorScreen(
                            message = pagingState.refreshError,
                            onClick = {
                                viewModel.resetLoading(account?.userToken ?: "", "")
                            })
                    }
                    else -> {}
                }
            }
        }
    }
    // The loading sheet follows refreshState alone, so it can appear no matter which main state is
    // showing.
    LoadingBottomSheet(loadingState = refreshState)
}
