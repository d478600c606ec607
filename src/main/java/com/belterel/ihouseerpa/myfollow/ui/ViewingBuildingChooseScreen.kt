/*
 * Shows a list of sales agents from ViewingBuildingChooseViewModel and returns the tapped one to
 * the previous screen. On first composition it requests the agents with the account's user token,
 * unless a list is already held or a load is under way. A Crossfade keyed on the view model's
 * loading state switches between a placeholder, an empty screen, the list and an error screen.
 * Tapping a row serializes the item to JSON with Gson and hands it back through goBackWithParams
 * under the key "ViewingSalesAgentItem".
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayEC

import kotlinx.coroutines.delay

// 选择带看人
@Composable
fun ViewingBuildingChooseScreen(
    navController: NavController,
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // account can be null, so each request below passes account?.userToken through default()
    // rather than the raw token.
    val account by appViewModel.account.collectAsStateWithLifecycle()
    val model = hiltViewModel<ViewingBuildingChooseViewModel>()

    val loadingState = model.loadingState

    val dataList = model.dataList


    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        // Skips the request when agents are already held, for example when the view model outlives
        // a return to this screen, or when a load is already in progress.
        if (dataList.isEmpty() && loadingState !is LoadingState.LoadingNoShow) {
            // If the screen leaves composition within these 300 ms, the effect is cancelled and no
            // request is sent.
            delay(300)
            model.getSalesAgents(account?.userToken.default())
        }
    }

    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(), // 是否将 Body 内容放在状态栏下方。
        Arrangement.Top,
        Alignment.Start
    ) {
        // Back pops without passing a result, so the caller gets no "ViewingSalesAgentItem" value.
        MyTopBar(
            title = "选择带看项目",
            onBack = {
                navController.popBackStack()
            }
        )

        Crossfade(
            targetState = loadingState,
        ) {
            // it is the state being faded to or from, so during a transition the old and new
            // branches are both drawn.
            when (it) {
                is LoadingState.LoadingNoShow, LoadingState.Init -> {
                    FullScreenPlaceholder()
                }

                is LoadingState.SuccessNoShow -> {
                    // A successful load with no rows shows EmptyScreen, whose click repeats the
                    // same request.
                    if (dataList.isEmpty())
                        EmptyScreen(
                            onClick = {
                                model.getSalesAgents(account?.userToken.default())
                            }
                        )
                    else
                        LazyColumn(
                            contentPadding = PaddingValues(bottom = 50.aDp)
                        ) {
                            val collection = dataList
                            // Rows are built by index, so the row count is simply the list's size
                            // at composition time.
                            items(collection.size) { index ->
                                val item = collection[index]
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(50.aDp)
                                        .padding(horizontal = customPadingLeft)
                                        .clickAlpha {
                                            // The whole item is sent as a JSON string, so the
                                            // receiving screen must parse it back into the same
                                            // type.
                                            val json = Gson().toJson(item)
                                            navController.goBackWithParams {
                                                // This key must match the one the previous screen
                                                // reads from its returned parameters.
                                                it.putString("ViewingSalesAgentItem", json)
                                            }
                                        },
                                    Arrangement.Center,
                                    Alignment.Start
                                ) {
                                    // Null name or remarks fall back to "--", so every row keeps
                                    // its two-line layout.
                                    Text(text = item.name ?: "--", fontSize = 14.aSp)
                                    SpacerH(5.aDp)
                                    Text(
                                        text = item.remarks ?: "--",
                                        color = grayAA,
                                        fontSize = 12.aSp
                                    )
                                }
                                // A divider follows every row, including the last one.
                                Divider(color = grayEC)
                            }
                        }
                }

                is LoadingState.FailNoShow -> {
                    // Shows the failure message and retries with the same token-based call on
                    // click.
                    ErrorScreen(
                        message = it.error,
                        onClick = {
                            model.getSalesAgents(account?.userToken.default())
                        }
                    )
                }

                else -> {
                }
            }
        }
    }


}
