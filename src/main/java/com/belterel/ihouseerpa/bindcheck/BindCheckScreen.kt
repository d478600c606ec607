/*
 * Builds a Compose screen that lists review applications as cards and a card layout for one
 * application. BindCheckScreen reads the signed-in account from the app-level view model and gets
 * a Hilt-provided BindCheckViewModel. It starts the first load only while that view model's
 * mainState is still Init. The body comes from BindCheckScreenContent, whose result is invoked
 * with the current state inside a Crossfade, and a loading bottom sheet follows refreshState.
 * BindCheckCard shows one BindCheck record with a coloured status tag and a button that reports
 * clicks through toDetail, leaving navigation to the caller.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.parallelogram
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.ui.theme.blue41
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.brown5B
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.orangeFFE5
import com.belterel.ihouseerpa.ui.theme.OrangeFFF0
import com.belterel.ihouseerpa.ui.theme.redE8
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import kotlinx.coroutines.delay

@Composable
fun BindCheckScreen(
    navController: NavController
) {
    // user is collected with lifecycle awareness, so it stops updating while the screen is below
    // STARTED, and it may be null when no account is set.
    val appViewModel = LocalIHouseERPAppViewModel.current
    val user by appViewModel.account.collectAsStateWithLifecycle()

    // hiltViewModel returns the same instance on recomposition, so mainState, pagingState and
    // refreshState outlive individual recompositions.
    val viewModel = hiltViewModel<BindCheckViewModel>()
    val mainState = viewModel.mainState

    val pagingState = viewModel.pagingState
    val refreshState = viewModel.refreshState

    val messageBarState = rememberMyMessageBarState()

    // LaunchedEffect(Unit) runs again each time the screen re-enters composition; the Init check
    // makes only the first entry trigger a load. For example, after navigating back, mainState is
    // no longer Init and the effect returns at once.
    LaunchedEffect(Unit) {
        if (viewModel.mainState != MyPagingInitUiState.Init) {
            return@LaunchedEffect
        }

        // If the screen leaves composition during this 300 ms wait, the coroutine is cancelled and
        // resetLoading is never called.
        delay(300)
        // A missing account or token is sent as an empty string rather than null, and the second
        // argument is always empty here.
        viewModel.resetLoading(user?.userToken ?: "", "")
    }
    // Errors shown in the bottom message bar wrap to at most three lines.
    MyContentWithMessageBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        messageBarState = messageBarState,
        messageBarPosition = MessageBarPosition.BOTTOM,
        errorMaxLines = 3
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = customPadingLeft),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTopBar(
                title = "认证审核",
                showBack = true,
                elevation = 0.aDp,
            ) {
                navController.popBackStack()
            }

            // Crossfade re-runs its lambda for each distinct mainState over 400 ms. The outgoing
            // content keeps rendering with its old uiState until the fade ends.
            Crossfade(
                targetState = mainState,
                animationSpec = tween(400)
            ) { uiState ->
                BindCheckScreenContent(
                    pagingState = pagingState,
                    viewModel = viewModel,
                    accountState = rememberUpdatedState(user),
                    navController = navController,
                )(uiState)
            }
        }
    }

    // Declared after the content so the sheet is composed on top of it, showing whatever
    // refreshState reports.
    LoadingBottomSheet(refreshState)
}

@Composable
fun BindCheckCard(
    data: BindCheck,
    toDetail: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = customPadingLeft),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // padding comes before background, so the 20 dp top gap stays uncoloured and only the 59
        // dp square gets the blue rounded fill.
        Box(
            modifier = Modifier
                .padding(top = 20.aDp)
                .background(color = blue42, shape = RoundedCornerShape(3.aDp))
                .size(59.aDp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = data.firstName,
                color = Color.White,
                fontSize = 24.aSp,
                fontWeight = FontWeight.Bold
            )
        }

        SpacerW(15.aDp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "真实姓名",
                    modifier = Modifier.width(90.aDp),
                    color = grayAA,
                    fontSize = 14.aSp
                )
                Text(
                    text = data.name.default("--"),
                    modifier = Modifier.width(90.aDp),
                    color = grayAA,
                    fontSize = 14.aSp
                )
                SpacerWeight()
                // Status codes pick the colours: "1" is brown text on an orange parallelogram, "2"
                // is blue on light blue, and any other value, null included, is red on pale
                // orange.
                Text(
                    text = data.checkStatus_Title.default("--"),
                    color = if (data.checkStatus == "1") brown5B 
                            else if (data.checkStatus == "2") blue41
                            else redE8,
                    fontSize = 12.aSp,
                    modifier = Modifier
                        .drawBehind {
                            // drawBehind is applied before the padding, so the parallelogram spans
                            // the text plus its 10 dp horizontal and 5 dp vertical padding.
                            parallelogram(
                                if (data.checkStatus == "1") orangeFFE5 
                                else if (data.checkStatus == "2") blueE6 
                                else OrangeFFF0,
                                3.aDp
                            )
                        }
                        .padding(horizontal = 10.aDp, vertical = 5.aDp)
                )
            }

            SpacerH(13.aDp)
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "手机号码",
                    modifier = Modifier.width(90.aDp),
                    color = grayAA,
                    fontSize = 14.aSp
                )
                Text(
                    text = data.phone.default("--"),
                    color = grayAA,
                    fontSize = 14.aSp
                )
            }

            SpacerH(13.aDp)
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "身份证号",
                    modifier = Modifier.width(90.aDp),
                    color = grayAA,
                    fontSize = 14.aSp
                )
                Text(
                    text = data.idNumber.default("--"),
                    color = grayAA,
                    fontSize = 14.aSp
                )
            }

            SpacerH(13.aDp)
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "申请时间",
                    modifier = Modifier.width(90.aDp),
                    color = grayAA,
                    fontSize = 14.aSp
                )
                Text(
                    text = data.authTime.default("--"),
                    color = grayAA,
                    fontSize = 14.aSp
                )
            }

            SpacerH(15.aDp)
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SpacerWeight()
                // Only status "1" gets the review label; every status calls the same toDetail, so
                // the caller decides what either label opens.
                Button(onClick = { toDetail() }) {
                    Text(
                        text = if (data.checkStatus == "1") "审核申请" else "查看详情",
                        fontSize = 14.aSp
                    )
                }
            }
        }
    }
}
