/*
 * Renders the client list screen: a search bar, then a body that crossfades between placeholder,
 * empty, error and paged-list views according to the view model's paging state, plus a floating
 * create button. The account from the app-wide view model supplies the token and user id for every
 * reload. The first load starts after a short delay, but only while the state is still Init. Items
 * near the end of the list request the next page. Taps navigate to search, detail or create routes
 * through the passed NavController.
 */
package com.belterel.ihouseerpa.client.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.ClientViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MySearchBar
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.navigation.getClientDetailScreenRoute
import com.belterel.ihouseerpa.navigation.getCreateClientScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayE5
import kotlinx.coroutines.delay

@Composable
fun ClientScreen(
  navController: NavController
) {
  // Dark status-bar icons are set so they stay visible against the white background applied below.
  rememberSystemUiController().statusBarDarkContentEnabled = true
  val appViewModel = LocalIHouseERPAppViewModel.current
  val account by appViewModel.account.collectAsStateWithLifecycle()
  val clientViewModel: ClientViewModel = hiltViewModel()
  val mainState = clientViewModel.mainState
  val pagingState = clientViewModel.pagingState
  val refreshState = clientViewModel.refreshState

  val messageBarState = rememberMyMessageBarState()
  // Keyed on Unit, this runs each time the screen enters composition, but the Init check means a
  // view model that already loaded is not reloaded when the user navigates back here.
  LaunchedEffect(Unit) {
    if (clientViewModel.mainState !=
      MyPagingInitUiState.Init){
      return@LaunchedEffect
    }
    delay(300)
    // With no account, an empty token is sent; the two middle arguments are always empty strings
    // on this screen, in the same shape as the retry calls below.
    clientViewModel.resetLoading(account?.userToken?:"", "","",account?.userId.default())
  }

  MyContentWithMessageBar(
    messageBarState = messageBarState,
    modifier = Modifier
      .background(Color.White)
      .fillMaxSize()
      .statusBarsPadding(),
    messageBarPosition = MessageBarPosition.BOTTOM,

  ) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      MySearchBar(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 15.aDp, top = 24.aDp, end = 15.aDp),
        placeholder = "输入关键字搜索",
        toSearch = {
          navController.navigate("ClientSearchScreenRoute")
        }
      )
      // Switching mainState fades the old view out over 400 ms; Init and any unmatched state show
      // nothing under the search bar.
      Crossfade(
        targetState = mainState,
        animationSpec = tween(400)
      ){state->
        when (state) {
          is MyPagingInitUiState.Init -> {

          }

          is MyPagingInitUiState.FirstLoading -> {
            FullScreenPlaceholder()
          }

          is MyPagingInitUiState.Empty -> {
            EmptyScreen {
              // The empty view's retry repeats the initial load with the same account-derived
              // arguments.
              clientViewModel.resetLoading(account?.userToken ?: "", "", "",account?.userId.default())
            }
          }

          is MyPagingInitUiState.FirstLoadError -> {
            // The error text comes from pagingState, not from the state object, so it reflects the
            // latest failed refresh.
            ErrorScreen(
              message = pagingState.refreshError
            ) {
              clientViewModel.resetLoading(account?.userToken ?: "", "", "",account?.userId.default())
            }
          }

          is MyPagingInitUiState.HadDate -> {
            // A new SwipeRefreshState is built on each recomposition from
            // pagingState.isRefreshing, so the spinner only mirrors the view model's flag.
            SwipeRefresh(
              state = SwipeRefreshState(pagingState.isRefreshing),
              onRefresh = {
                clientViewModel.refresh()
              },

            ) {
              LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = pagingState.listState,
                contentPadding = PaddingValues(0.dp, customPadingLeft)
              ) {
                itemsIndexed(pagingState.items) { index, item ->
                  if (index >= pagingState.items.size - 5) {
                    clientViewModel.loadMore()
                  }
                  ClientItemScreen(item = item){
                    navController.navigate(getClientDetailScreenRoute(item.id.default("")))
                  }
                  // The 90 dp start inset leaves the divider out of the item's leading area.
                  Divider(
                    modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = 90.aDp)
                      .height(0.5.dp),
                    color = grayE5
                  )
                }

                // Footer rows are added after the items, so end, loading and error indicators can
                // appear together if their flags overlap.
                if (pagingState.endReached) {
                  item {
                    LoadMoreEnd()
                  }
                }

                if (pagingState.isLoadingMore) {
                  item {
                    LoadMoreLoading()
                  }
                }

                // The error footer only appears when the pair's second value is non-null; errorDes
                // is applied to that value, and retry calls loadMore with true.
                pagingState.loadingMoreError?.second?.run {
                  item {
                    LoadMoreError(errorDes()) {
                      clientViewModel.loadMore(true)
                    }
                  }
                }
              }

            }
          }

          else -> {

          }
        }
      }
    }
    //创建
    Image(
      painter = painterResource(id = R.drawable.icon_xz),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.BottomEnd)
        .padding(end = 20.aDp, bottom = 93.aDp)
        .size(50.aDp)
        .clickAlpha {
          // The create route is built with an empty string argument.
          navController.navigate(getCreateClientScreenRoute(""))
        }
    )

  }
  // Placed outside the message-bar container, so the loading sheet driven by refreshState is drawn
  // over the whole screen content.
  LoadingBottomSheet(refreshState)
}
