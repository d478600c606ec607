/*
 * Shows a list of users for the given orgCode and sends the tapped one back to the previous
 * screen. On first composition it asks ReportChooseUserViewModel for users, using the shared
 * account's token. The view model's loadingState and users flows then drive what is drawn: a
 * full-screen placeholder during the LoadingNoShow state, otherwise the list. Tapping a row turns
 * the user into JSON and navigates back with it stored under the "ChooseUser" key.
 */
package com.belterel.ihouseerpa.createreport.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.goBackRouteWithParams
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayEC

@Composable
fun ReportChooseUserScreen(navController: NavController, orgCode: String) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    // Collected with lifecycle awareness, so the account and the flows below are read only while
    // the screen is at least started.
    val account = iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    val reportChooseUserViewModel = hiltViewModel<ReportChooseUserViewModel>()
    val loadingState = reportChooseUserViewModel.loadingState.collectAsStateWithLifecycle()
    val users = reportChooseUserViewModel.users.collectAsStateWithLifecycle()

    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        // 防止多次请求
        if (users.value.isEmpty() && loadingState.value !is LoadingState.LoadingNoShow) {
            // A null account sends an empty token instead of failing here.
            reportChooseUserViewModel.getUsers(
                account.value?.userToken ?: "", orgCode
            )
        }
    }


    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),//顶部留白
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyTopBar(
            modifier = Modifier.padding(horizontal = customPadingLeft),
            title = "选择报备人",
            showBack = true,
            elevation = 0.dp,
        ) {
            navController.popBackStack()
        }


        // The target is a boolean, so the fade runs only when entering or leaving LoadingNoShow;
        // other loading states keep the list visible.
        Crossfade(targetState = loadingState.value is LoadingState.LoadingNoShow) {
            if (it) {
                FullScreenPlaceholder()
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = customPadingLeft),
                    contentPadding = PaddingValues(top = 20.aDp, bottom = 20.aDp),//内容整体的内边距
                    reverseLayout = false,//反向布局
                ) {
                    // An empty users list draws nothing except the content padding.
                    items(users.value) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.aDp)
                                .clickAlpha {
                                    // The whole item is serialized, so the receiving screen must
                                    // decode the same type from this JSON.
                                    val result = Gson().toJson(item)
                                    // Both routes use the same building-parameterized
                                    // create-report route string; the previous screen is expected
                                    // to read "ChooseUser" from the arguments set here.
                                    navController.goBackRouteWithParams(
                                    argumentsRoute = "createNewHouseReportScreenRoute/?building={building}",
                                        popRoute = "createNewHouseReportScreenRoute/?building={building}",
                                    ) {
                                        // This `it` is the argument holder given by
                                        // goBackRouteWithParams, not the Crossfade boolean.
                                        it.putString("ChooseUser", result)
                                    }
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = item.realname ?: "/",
                                fontSize = 14.aSp
                            )
                            SpacerWeight()
                        }
                        // Each row, including the last, is followed by a divider.
                        Divider(color = grayEC)
                    }

                }
            }

        }
    }
    // Sits outside the Column so it can overlay the screen; it gets the raw loading state and
    // decides for itself when to show.
    LoadingBottomSheet(loadingState.value)
}
