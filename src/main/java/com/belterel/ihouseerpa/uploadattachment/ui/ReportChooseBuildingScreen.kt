/*
 * Shows a list of building numbers or room numbers for the given id and hands the tapped entry
 * back to the previous screen as JSON. The flag isChooseBuildingNum decides three things: the
 * title, the arguments sent to getBuildingNum and the key the result is stored under. The view
 * model owns the data and the load state. This screen reads both, starts the first load and
 * crossfades between a placeholder, an empty view, the list and an error view. The empty and error
 * views retry with the same token, id and flag as the first load.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayEC
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel

@Composable
fun ReportChooseBuildingNumScreen(
    navController: NavController,
    id: String,
    isChooseBuildingNum: Boolean
) {
    // The account is nullable, so the token goes through default() before it is passed to every
    // load call below.
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val model: ReportChooseBuildingNumViewModel = hiltViewModel()
    // Both values are plain reads of view model properties, so the screen only reflects changes if
    // those properties are observable state inside the view model.
    val loadingState = model.loadingState
    val dataList = model.dataList
    // Load once when nothing is shown yet and no load is running
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs each time this screen enters composition. The hiltViewModel
        // instance outlives that, so this check keeps a screen that returns with a filled list, or
        // with a load in progress, from fetching again.
        if (dataList.isEmpty() && loadingState !is LoadingState.LoadingNoShow) {
            model.getBuildingNum(account?.userToken.default(), id, isChooseBuildingNum)
        }
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flag also switches the top bar text, so the same screen serves both the building
        // picker and the room picker.
        MyTopBar(title = if (isChooseBuildingNum) "选择楼栋号" else "选择房间号") {
            navController.popBackStack()
        }
        // The lambda branches on its own argument it rather than on loadingState, so content that
        // is fading out still renders the state it belonged to.
        Crossfade(targetState = loadingState) {
            when (it) {
                is LoadingState.LoadingNoShow -> FullScreenPlaceholder()
                is LoadingState.SuccessNoShow -> {
                    // A successful load with zero items shows the empty view, and its action
                    // repeats the same request.
                    if (dataList.isEmpty()) {
                        EmptyScreen {
                            model.getBuildingNum(
                                account?.userToken.default(),
                                id,
                                isChooseBuildingNum
                            )
                        }
                    } else {
                        // The 50.aDp bottom padding leaves room after the last row.
                        LazyColumn(contentPadding = PaddingValues(bottom = 50.aDp)) {
                            items(dataList) { num ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.aDp)
                                        .padding(horizontal = customPadingLeft)
                                        .clickAlpha {
                                            // The whole item is serialized, so the receiving
                                            // screen has to parse it back into the same type.
                                            val json = Gson().toJson(num)
                                            // The key tells the caller which picker answered. For
                                            // example, with isChooseBuildingNum true the JSON is
                                            // stored under ReportChooseBuildingNum, otherwise
                                            // under ReportChooseHouseNum.
                                            navController.goBackWithParams {
                                                if (isChooseBuildingNum) {
                                                    it.putString(
                                                        "ReportChooseBuildingNum",
                                                        json
                                                    )
                                                } else {
                                                    it.putString(
                                                        "ReportChooseHouseNum",
                                                        json
                                                    )
                                                }
                                            }
                                        },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // An item whose text is null still gets a row, labelled "--".
                                    Text(text = num.text ?: "--", fontSize = 14.aSp)
                                }
                                // The divider is emitted inside each item, so one also follows the
                                // last row.
                                Divider(color = grayEC)
                            }
                        }
                    }
                }

                is LoadingState.FailNoShow -> {
                    // The failure's error text is shown, and retry uses the same arguments as the
                    // first load.
                    ErrorScreen(message = it.error) {
                        model.getBuildingNum(
                            account?.userToken.default(),
                            id,
                            isChooseBuildingNum
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
