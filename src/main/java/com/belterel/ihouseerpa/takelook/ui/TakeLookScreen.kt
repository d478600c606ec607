/*
 * Shows the viewing-record screen: a header image with a back bar and the total viewing count,
 * then a body that cross-fades between placeholder, empty, error and list views according to the
 * paging state held by AllViewingViewModel. The user token is read from the app-wide view model
 * and passed into each resetLoading call, while refresh and loadMore are called without it. The
 * first load is started once, on entry, and further pages are requested through a footer item at
 * the end of the list. A separate card composable lays out one TakeLookItem with its building,
 * client, description, thumbnails, date and two buttons.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.ui.ViewingItemCard
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.firstItems
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LazyListPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyImage
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.takelook.model.TakeLookItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.brown51
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import kotlinx.coroutines.delay

@Composable
fun TakeLookScreen(navController: NavController) {

    val appViewModel = LocalIHouseERPAppViewModel.current
    // Collected as lifecycle-aware state and read through account.value at call time; a null
    // account falls back to an empty token string in each resetLoading call below.
    val account = appViewModel.account.collectAsStateWithLifecycle()

    val viewModel: AllViewingViewModel = hiltViewModel()
    // mainState picks which body view is shown; pagingState supplies the items, the refresh error
    // and the refreshing flag; refreshState is handed to the bottom loading sheet.
    val mainState = viewModel.mainState

    val pagingState = viewModel.pagingState
    val refreshState = viewModel.refreshState

    // Keyed on Unit, so it runs when the screen enters composition and not on recomposition. The
    // Init check makes it a no-op once the view model has moved past Init, so coming back to this
    // screen does not reset a list that is already loaded.
    LaunchedEffect(Unit) {
        if (viewModel.mainState != MyPagingInitUiState.Init) return@LaunchedEffect
        // Waits 300 ms before the first load; if the screen leaves composition in that window, the
        // effect is cancelled and no load starts.
        delay(300)
        // The third argument is true here and on the error retry, but false on the empty-screen
        // retry.
        viewModel.resetLoading(account.value?.userToken ?: "", "", true)
    }

    Box(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .navigationBarsPadding()
    ) {

        Column(Modifier.fillMaxSize()) {

            //////////////////////////////////////////////////////////////////////////////
            //
            //                           顶部的菜单和浏览总次数
            //
            //////////////////////////////////////////////////////////////////////////////

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(165.aDp)
            ) {
                // The background image fills the 165-unit header, and the content Box below is
                // drawn over it.
                MyImage(
                    res = R.mipmap.bg_dkjl,
                    modifier = Modifier.fillMaxSize()
                )

                // statusBarsPadding is applied here, inside the header, so the image still extends
                // under the status bar while the top bar and the texts sit below it.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = customPadingLeft)
                        .statusBarsPadding()
                ) {

                    MyTopBar(title = "带看记录", backgroundColor = Color.White, elevation = 0.aDp) {
                        navController.popBackStack()
                    }

                    // Both texts are anchored BottomStart; the bottom padding of 64 versus 24
                    // places this label above the count.
                    Text(
                        text = "带看总次数",
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(bottom = 64.aDp),
                        color = Color.White,
                        fontSize = 14.aSp
                    )

                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = SpanStyle(fontSize = 24.aSp)) {
                                // The total is taken from the first loaded item only, so "--"
                                // shows when no item is loaded. For example, a first item with
                                // total 37 renders "37(次)", with the number at 24 sp and the unit
                                // at 12 sp.
                                pagingState.items.firstOrNull()?.total?.let {
                                    append(it.toString())
                                } ?: append("--")
                            }
                            withStyle(style = SpanStyle(fontSize = 12.aSp)) {
                                append("(次)")
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(bottom = 24.aDp),
                        color = Color.White
                    )
                }
            }

            //////////////////////////////////////////////////////////////////////////////
            //
            //                              主界面
            //
            //////////////////////////////////////////////////////////////////////////////

            Crossfade(
                targetState = mainState,
                animationSpec = tween(400)
            ) {
                // The 400 ms crossfade animates between whole views when mainState changes; `it`
                // is the state being drawn, which during a fade may be the outgoing one. Init
                // renders nothing, leaving only the header visible until the delayed first load
                // changes the state, and any other state also renders nothing.
                when (it) {
                    is MyPagingInitUiState.Init -> {

                    }

                    is MyPagingInitUiState.FirstLoading -> FullScreenPlaceholder()

                    is MyPagingInitUiState.Empty -> EmptyScreen {
                        // Retrying from the empty view reloads with the same token but with false
                        // as the last argument.
                        viewModel.resetLoading(account.value?.userToken ?: "", "", false)
                    }

                    is MyPagingInitUiState.FirstLoadError -> ErrorScreen(message = pagingState.refreshError) {
                        // Shows pagingState.refreshError as the message and retries with the same
                        // arguments as the initial load.
                        viewModel.resetLoading(account.value?.userToken ?: "", "", true)
                    }

                    is MyPagingInitUiState.HadDate -> {
                        // A new SwipeRefreshState is built on each recomposition from
                        // pagingState.isRefreshing, so the spinner follows the view model's flag;
                        // a pull calls refresh(), which takes no token.
                        SwipeRefresh(
                            state = SwipeRefreshState(pagingState.isRefreshing),
                            onRefresh = {
                                viewModel.refresh()
                            }
                        ) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(16.aDp),
                                contentPadding = PaddingValues(vertical = 16.aDp)
                            ) {
                                // Each loaded record is drawn with ViewingItemCard, which also
                                // receives the NavController.
                                items(pagingState.items) { data ->
                                    ViewingItemCard(data, navController)
                                }

                                // A footer item after all records; LazyListPlaceholder receives
                                // the paging state and the loadMore callback, so this footer is
                                // where further pages are requested.
                                item {
                                    LazyListPlaceholder(pagingState) {
                                        viewModel.loadMore()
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

    // Composed outside the Box, as a sibling of the whole layout, and fed the view model's
    // refreshState.
    LoadingBottomSheet(loadingState = refreshState)
}

/**
 * Lays out one TakeLookItem from top to bottom: the bold building name, a client label over a tag
 * image, a grey description, wrapping thumbnails, then the date with edit and view buttons.
 */
@Composable
fun TakeLookItemCard(data: TakeLookItem) {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = customPadingLeft, vertical = 16.aDp)
    ) {
        Text(text = data.building, fontSize = 16.aSp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 10.aDp))

        Box(contentAlignment = Alignment.CenterStart) {
            // The tag image is fixed at 135 by 20 units, and the client text is inset 24 units
            // from its start so that it lies over the image.
            MyImage(res = R.mipmap.bq_ky, modifier = Modifier.size(135.aDp, 20.aDp))
            Text(
                text = "带看客源：${data.client}",
                modifier = Modifier.padding(start = 24.aDp),
                color = brown51,
                fontSize = 12.aSp
            )
        }

        Text(
            text = data.des,
            modifier = Modifier.padding(top = 10.aDp, bottom = 18.aDp),
            color = gray66,
            fontSize = 14.aSp
        )

        // FlowRow wraps thumbnails onto new lines when they exceed the width, and spaces them 8
        // units apart along the row.
        FlowRow(
            mainAxisSpacing = 8.aDp
        ) {
            // firstItems(5) yields pairs, and the Boolean second part of each pair decides whether
            // the entry is drawn as the grey 更多 tile or as a picture tile.
            data.images.firstItems(5).forEach {
                if (it.second) {
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(3.aDp))
                            .size(62.aDp)
                            .background(grayF6)
                            .clickable { },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = "...\n更多\n",
                            color = gray66,
                            fontSize = 10.aSp,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // Each entry that is not the more tile shows the fixed no-picture image; the
                    // first value of the pair is not read here.
                    MyImage(
                        res = R.mipmap.bg_no_pic,
                        modifier = Modifier
                            .clip(RoundedCornerShape(3.aDp))
                            .size(62.aDp)
                    )
                }
            }
        }

        Row(Modifier.padding(top = 25.aDp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = data.date, color = grayAA, fontSize = 12.aSp)

            // The weighted spacer takes the free width, pushing both buttons to the right edge
            // after the date.
            SpacerWeight()

            // Both buttons are 80 by 30 units with zero content padding so their labels fit; this
            // outlined one has a blue42 border of the default outlined width.
            OutlinedButton(
                onClick = { },
                modifier = Modifier.size(80.aDp, 30.aDp),
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(ButtonDefaults.OutlinedBorderSize, blue42)
            ) {
                Text("编辑", fontSize = 14.aSp)
            }

            SpacerW(14.aDp)

            Button(
                onClick = { },
                modifier = Modifier.size(80.aDp, 30.aDp),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("查看", fontSize = 14.aSp)
            }
        }
    }
}
