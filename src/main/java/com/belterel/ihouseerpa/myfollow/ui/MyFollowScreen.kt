/*
 * Shows the follow-up records page: a fixed header with a back button and the total follow-up
 * count, and below it a body that changes with the paging state of AllFollowViewModel. On first
 * composition the screen starts the first load, using the account token from the app-level view
 * model. The body crossfades between placeholder, empty, error and list views keyed on mainState,
 * while pagingState supplies the items, the refresh flag and the error message. MyFollowItemCard
 * draws one record as a fixed-height card.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyImage
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.myfollow.model.MyFollowItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.brown51
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import kotlinx.coroutines.delay
import androidx.compose.runtime.LaunchedEffect

/**
 * Entry composable for the follow-up list; it needs a NavController only to pop itself off the
 * back stack.
 */
@Composable
fun MyFollowScreen(
    navController: NavController
) {
    // The account flow is collected with lifecycle awareness, so the token read in the callbacks
    // below is the latest value, or null if no account is set.
    val app = LocalIHouseERPAppViewModel.current
    val accountState = app.account.collectAsStateWithLifecycle()
    // hiltViewModel scopes the view model to the current navigation entry, so its mainState and
    // pagingState outlive recomposition.
    val model: AllFollowViewModel = hiltViewModel()
    val mainState = model.mainState
    val pagingState =
        model.pagingState
    val refreshState = model.refreshState

    // Keyed on Unit, this runs only when the screen enters composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        // The guard starts a load only from Init, so a view model that already holds data, an
        // error or an empty result is not reloaded when the screen comes back into composition.
        if (model.mainState != MyPagingInitUiState.Init) {
            return@LaunchedEffect
        }

        // The 300 ms wait runs before the first request is made.
        delay(300)

        // A missing account or token falls back to an empty string instead of skipping the call;
        // the Empty and FirstLoadError retries below pass the same three arguments.
        model.resetLoading(accountState.value?.userToken ?: "", "", true)
    }

    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Header band with a fixed height of 165.aDp; the image fills it and the title and
            // count texts are stacked on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(165.aDp),
                contentAlignment = Alignment.TopStart
            ) {
                MyImage(res = R.mipmap.bg_dkjl, modifier = Modifier.fillMaxSize())
                // statusBarsPadding is applied inside the image box, so the image reaches under
                // the status bar while the text stays below it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = customPadingLeft)
                        .statusBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    MyTopBar(
                        title = "跟进记录",
                        contentColor = Color.White,
                        elevation = 0.aDp,
                        onBack = { navController.popBackStack() }
                    )

                    // The label and the count are both aligned to the bottom-left, kept apart by
                    // their bottom paddings of 64 and 24.
                    Text(
                        text = "跟进总次数",
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(bottom = 64.aDp),
                        color = Color.White,
                        fontSize = 14.aSp
                    )

                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontSize = 24.aSp)) {
                                // The total is read from the first loaded item only; with no items
                                // or a null total the header shows "--". For example, a first item
                                // with total 37 renders as a large "37" followed by a smaller
                                // "(次)".
                                val data = pagingState.items.firstOrNull()?.total
                                if (data == null) append("--") else append(data.toString())
                            }
                            withStyle(SpanStyle(fontSize = 12.aSp)) {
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
            // The Crossfade target is the mainState value itself, so each change of state fades
            // over 400 ms between the branches below.
            with(mainState) {
                Crossfade(targetState = this, animationSpec = tween(400)) {
                    // Init and any state not listed here render nothing below the header.
                    when (it) {
                        is MyPagingInitUiState.Init -> {}

                        is MyPagingInitUiState.FirstLoading -> {
                            FullScreenPlaceholder()
                        }
                        is MyPagingInitUiState.Empty -> {
                            EmptyScreen(onClick = {
                                model.resetLoading(accountState.value?.userToken ?: "", "", true)
                            })
                        }
                        is MyPagingInitUiState.FirstLoadError -> {
                            // The message comes from pagingState.refreshError, not from the state
                            // object, so both must be set together for the text to match.
                            ErrorScreen(
                                message = pagingState.refreshError,
                                onClick = {
                                    model.resetLoading(accountState.value?.userToken ?: "", "", true)
                                }
                            )
                        }
                        is MyPagingInitUiState.HadDate -> {
                            // A new SwipeRefreshState is built on each recomposition from
                            // pagingState.isRefreshing, so the indicator always follows the view
                            // model; pulling calls refresh rather than resetLoading, so no token
                            // is passed here.
                            SwipeRefresh(
                                state = SwipeRefreshState(pagingState.isRefreshing),
                                onRefresh = { model.refresh() },
                            ) {
                                MyFollowScreenContent(pagingState, model)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // This sheet follows refreshState, a separate flag from pagingState.isRefreshing, which drives
    // the pull indicator.
    LoadingBottomSheet(loadingState = refreshState)
}

/**
 * Draws one follow-up record as a card of fixed height 147.aDp, so long description text is not
 * given more room.
 */
@Composable
fun MyFollowItemCard(
    data: MyFollowItem
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(147.aDp)
            .padding(horizontal = customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 135 by 20 image forms a label behind the client text, which is indented 24.aDp so it
        // starts inside the image.
        Box(
            modifier = Modifier.padding(top = 20.aDp),
            contentAlignment = Alignment.CenterStart
        ) {
            MyImage(res = R.mipmap.bq_ky, modifier = Modifier.size(135.aDp, 20.aDp))
            Text(
                text = "跟进客源：${data.client}",
                modifier = Modifier.padding(start = 24.aDp),
                color = brown51,
                fontSize = 12.aSp
            )
        }

        Text(
            text = data.des,
            modifier = Modifier.padding(top = 10.aDp, bottom = 16.aDp),
            fontSize = 14.aSp
        )

        // The bottom row places the date at the left and the two 80 by 30 buttons after
        // SpacerWeight, with a 14.aDp gap between the buttons.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = data.date, color = grayAA, fontSize = 12.aSp)
            SpacerWeight()

            // Zero content padding lets the short label fit inside the fixed 30.aDp button height.
            OutlinedButton(
                onClick = {},
                modifier = Modifier.size(80.aDp, 30.aDp),
                border = BorderStroke(ButtonDefaults.OutlinedBorderSize, blue42),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(text = "编辑", color = blue42)
            }

            SpacerW(14.aDp)

            Button(
                onClick = {},
                modifier = Modifier.size(80.aDp, 30.aDp),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(text = "跟进")
            }

        }
    }
}
