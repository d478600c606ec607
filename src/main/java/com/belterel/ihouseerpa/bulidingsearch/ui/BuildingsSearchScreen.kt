/*
 * A keyword search screen: the user types a query and presses the button, and the view model is
 * asked to reset and load results using the signed-in account's token. The view model's mainState
 * selects what is crossfaded in below the search bar: nothing, a placeholder, an empty view, an
 * error view or the result list. pagingState supplies the list items, scroll state, refresh and
 * load-more flags, and errors. The list asks for further pages as its end comes into view, and
 * tapping an item that has an id opens its detail route, while refreshState drives a loading sheet
 * drawn over the screen.
 */
package com.belterel.ihouseerpa.bulidingsearch.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadMoreError
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyBasicTextField
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.home.ui.NewHouseBriefItem
import com.belterel.ihouseerpa.navigation.getBuildingDetailScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6

@Composable
fun BuildingSearchScreen(
    navController: NavController
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The account is collected with lifecycle awareness; when it is null, every search call below
    // sends an empty token instead.
    val accountState = appViewModel.account.collectAsStateWithLifecycle()
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so search results
    // survive recomposition while this screen stays on the back stack.
    val viewModel: BuildingSearchViewModel = hiltViewModel()
    val mainState = viewModel.mainState
    val pagingState = viewModel.pagingState
    val refreshState = viewModel.refreshState
    val focusManager = LocalFocusManager.current
    // The requester is remembered so the same instance stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the screen enters composition, after the modifier below
    // has attached the requester, so the field is focused on opening.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // rememberSaveable keeps the typed query across configuration changes; it starts as an empty
    // string.
    val textState = rememberSaveable { mutableStateOf("") }
    // The source is used only by the back icon's clickable.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(start = 15.aDp, end = 15.aDp, top = 24.aDp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.aDp)
                        .padding(3.aDp)
                        .clickable(
                            interactionSource, indication = ripple(
                                bounded = false,
                                radius = 15.aDp
                            ), role = Role.Button
                        ) {
                            navController.popBackStack()
                        },
                    tint = Color.Black
                )
                SpacerW(15.aDp)
                // weight(1f) gives the field all the row width left after the icon, the button and
                // both spacers; the background is painted before the clip, and the inner padding
                // is applied after both.
                MyBasicTextField(
                    value = textState.value,
                    hintText = "输入关键字搜索",
                    modifier = Modifier
                        .weight(1f)
                        .height(45.aDp)
                        .background(grayF6, RoundedCornerShape(5.aDp))
                        .clip(RoundedCornerShape(5.aDp))
                        .padding(horizontal = 8.aDp)
                        .focusRequester(focusRequester),
                    onValueChange = {
                        textState.value = it
                    })
                SpacerW(15.aDp)
                // Clearing focus first takes focus off the text field, then a fresh search starts
                // with the current query text.
                Button(onClick = {
                    focusManager.clearFocus()
                    viewModel.resetLoading(accountState.value?.userToken ?: "", textState.value)
                }) {
                    Text(text = "搜索")
                }
            }
            // The crossfade is keyed on mainState with a 400 ms tween; Init and any state not
            // matched below render nothing under the search bar.
            Crossfade(
                targetState = mainState,
                animationSpec = tween(durationMillis = 400)
            ) { uiState ->
                when (uiState) {
                    is MyPagingInitUiState.Init -> Unit
                    is MyPagingInitUiState.FirstLoading -> {
                        FullScreenPlaceholder()
                    }

                    is MyPagingInitUiState.Empty -> {
                        // Retrying from the empty view repeats the search with whatever text is in
                        // the field now, which may differ from the query that came back empty.
                        EmptyScreen() {
                            viewModel.resetLoading(accountState.value?.userToken ?: "", textState.value)
                        }
                    }

                    is MyPagingInitUiState.FirstLoadError -> {
                        // The error text comes from pagingState.refreshError rather than from the
                        // uiState value itself.
                        ErrorScreen(message = pagingState.refreshError) {
                            viewModel.resetLoading(accountState.value?.userToken ?: "", textState.value)
                        }
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // The swipe state is rebuilt on each recomposition from isRefreshing;
                        // pull-to-refresh calls refresh() with no token or keyword, unlike the
                        // search button.
                        SwipeRefresh(
                            state = SwipeRefreshState(isRefreshing = pagingState.isRefreshing),
                            onRefresh = { viewModel.refresh() }) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = pagingState.listState,
                                contentPadding = PaddingValues(vertical = customPadingLeft)
                            ) {
                                itemsIndexed(pagingState.items) { index, item ->
                                    // Start loading the next page when the last few items come into view
                                    if (index >= pagingState.items.size - 5) {
                                        viewModel.loadMore()
                                    }
                                    NewHouseBriefItem(data = item) {
                                        // Items without an id do nothing when tapped.
                                        item.id?.let {
                                            navController.navigate(
                                                getBuildingDetailScreenRoute(
                                                    it
                                                )
                                            )
                                        }
                                    }
                                    // The spacer follows every item, including the last one before
                                    // any footer.
                                    SpacerH(20.aDp)
                                }
                                // Once paging reports the end, a centered footer row is appended
                                // after the items.
                                if (pagingState.endReached) {
                                    item {
                                        Text(
                                            text = "没有更多结果了",
                                            fontSize = 12.sp,
                                            lineHeight = 1.5.em,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    }
                                }
                                // A small spinner row is appended while a further page is loading;
                                // it can show alongside the end footer if both flags are set.
                                if (pagingState.isLoadingMore) {
                                    item {
                                        CircularProgressIndicator(
                                            strokeWidth = 2.dp,
                                            modifier = Modifier
                                                .size(16.aDp)
                                                .padding(vertical = 2.dp)
                                        )
                                    }
                                }
                                // Only the second element of the error pair is used, turned into
                                // text by errorDes; its retry calls loadMore(true), unlike the
                                // plain calls made while scrolling.
                                pagingState.loadingMoreError?.second?.also {
                                    item {
                                        LoadMoreError(text = it.errorDes()) {
                                            viewModel.loadMore(true)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
    // It is placed outside the Box, so the sheet is composed after the screen content and sits
    // over it.
    LoadingBottomSheet(loadingState = refreshState)
}
