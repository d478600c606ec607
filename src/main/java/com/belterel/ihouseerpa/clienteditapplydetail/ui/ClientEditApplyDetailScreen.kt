/*
 * Shows the detail of one client edit application, chosen by id, as a paged list with a top bar,
 * plus two card composables that the list items can use. The Hilt view model owns the paging
 * state: the first composition sends a QueryCondition built from the account token and id to
 * initOrResetLoading, and later the view model is only refreshed or paged further. A screen that
 * returns here can set the back stack argument "isToRefresh", which triggers one refresh and is
 * then removed. When isCanCheck is true and the first loaded item has shStatus "1", two buttons
 * open the remark route for the same id, with true for one button and false for the other.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.ui

import androidx.compose.animation.AnimatedVisibility
import com.belterel.ihouseerpa.common.ext.writableArguments
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.QueryCondition
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.navigation.getRemarkScreenRoute
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF6
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The id is used twice, as the query key and as the remark route argument. Setting isCanCheck to
 * false hides the button row whatever the data holds.
 */
@Composable
fun ClientEditApplyDetailScreen(
    navController: NavController,
    id: String,
    isCanCheck: Boolean = true
) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The token is read only when the first LaunchedEffect runs, so a later change to account does
    // not query again from this screen.
    val account by appViewModel.account.collectAsStateWithLifecycle()

    // The paging, init and refresh state all come from this one view model instance, and the
    // hadInit flag on it decides whether the first load runs.
    val viewModel = hiltViewModel<ClientEditApplyDetailViewModel>()
    val pagingInitUiState = viewModel.pagingInitUiState
    val pagingDataItems = viewModel.pagingDataState
    val refreshState = viewModel.refreshState

    //刷新状态参数，isToRefresh传递回来时表示要刷新了
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Bundle.getBoolean gives false for a missing key, and the elvis operator gives false when
    // there is no entry or no arguments, so a missing flag never triggers a refresh.
    val isToRefresh = backStackEntry?.arguments?.getBoolean("isToRefresh") ?: false
    val scope = rememberCoroutineScope()
    // This can run again whenever the screen re-enters composition. The hadInit check keeps an
    // existing list and position from being reset by that.
    LaunchedEffect(Unit) {
        if (!viewModel.hadInit) {
            viewModel.initOrResetLoading(
                newtQueryCondition = QueryCondition(
                    token = account?.userToken.default(),
                    id = id
                )
            )
        }
    }

    // This is keyed on the flag, so it restarts only when isToRefresh changes value. The 300 ms
    // delay comes before the refresh. The key is removed afterwards so that a later read of the
    // arguments gives false and the refresh does not repeat.
    LaunchedEffect(isToRefresh) {
        if (isToRefresh) {
            delay(300)
            viewModel.refresh()
            scope.launch {
                backStackEntry?.writableArguments?.remove("isToRefresh")
            }
        }
    }
    // Modifier order matters here. White is drawn under the status bar inset, and grayF6 is drawn
    // only inside that inset, behind the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .background(grayF6)
            .navigationBarsPadding()
    ) {
        // Tapping back pops this entry, so arguments written on it are dropped as well.
        MyTopBar(title = "客源详情", backgroundColor = Color.White) { navController.popBackStack() }
        // With weight(1f) the list fills the space left after the top bar and the button row, so
        // the buttons stay at the bottom. The retry path passes null rather than a new
        // QueryCondition, which differs from the first load.
        MyPagingScreen(
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            isShowDivider = false,
            initUiState = pagingInitUiState,
            pagingDataState = pagingDataItems,
            initOrResetLoading = { viewModel.initOrResetLoading(null) },
            onRefresh = { viewModel.refresh() },
            loadMore = { viewModel.loadMore(it) },
        ) {
            // Each item is rendered by the lambda_1 call with the list scope and the item.
            ClientEditApplyDetailScreenSingletons.lambda_1(this, it)

        }
        if (isCanCheck) {
            // Only the first loaded item decides visibility. An empty list gives null here, so the
            // row is hidden. A list whose first shStatus is "2" also hides it.
            val firstItem = pagingDataItems.items.firstOrNull()
            AnimatedVisibility(visible = firstItem?.shStatus == "1") {
                Row(
                    modifier = Modifier
                        .padding(customPadingLeft)
                        .fillMaxWidth()
                        .height(49.aDp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val btnColors = ButtonDefaults.buttonColors(
                        backgroundColor = blueE6,
                        contentColor = blue42
                    )
                    // Navigates to the remark route with true for this id. The result comes back
                    // through the isToRefresh argument read above.
                    Button(
                        onClick = {
                            navController.navigate(
                                getRemarkScreenRoute(
                                    id,
                                    true
                                )
                            )
                        },
                        colors = btnColors,
                        modifier = Modifier
                            .weight(1f)
                            .height(45.aDp)
                        ,
                    ) {
                        Text(
                            text = "同意",
                        )
                    }
                    // Both buttons have weight(1f), so after this 20.aDp gap each button takes
                    // half of the remaining row width.
                    SpacerW(20.aDp)
                    // Same route with false. This button keeps the default ButtonDefaults colors
                    // rather than btnColors.
                    Button(
                        onClick = {
                            navController.navigate(
                                getRemarkScreenRoute(
                                    id,
                                    false
                                )
                            )
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(45.aDp)
                    ) {
                        Text(
                            text = "拒绝",
                        )
                    }
                }
            }

        }
    }

    // Placed outside the Column, so the sheet is not laid out with the list, and it shows whenever
    // refreshState reports loading.
    LoadingBottomSheet(loadingState = refreshState)
}

/**
 * Draws a fixed title, then the image given by imageId, with a fixed label laid on top of it.
 */
@Composable
fun ClientEditApplyTypeCard(
    imageId: Int
) {
    // The paddings before clip act as outer margins. The final 15.aDp padding sits inside the
    // white rounded area.
    Column(
        modifier = Modifier
            .padding(horizontal = customPadingLeft)
            .padding(bottom = customPadingLeft)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(15.aDp)
    ) {
        Text(text = "变更申请", color = Color.Black, fontSize = 16.aSp, fontWeight = FontWeight.Bold)
        // Box stacks the label over the image, and the 52.aDp start padding moves the label clear
        // of the image's left part.
        Box {
            Image(
                painter = painterResource(id = imageId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.aDp),
                contentScale = ContentScale.Fit
            )

            Text(
                text = "申请变更", modifier = Modifier
                    .padding(start = 52.aDp)
                    .align(Alignment.CenterStart),
                fontSize = 14.aSp
            )

        }
    }
}

/**
 * Shows the four strings exactly as given, with no formatting or empty-value handling. An empty
 * reason just leaves its value cell blank.
 */
@Composable
fun ClientEditCheckInfoCard(
    date: String, checkUser: String, checkStatus: String, reason: String
) {

    // The shaped background draws the rounded blue fill itself. fillMaxWidth comes after the outer
    // padding, so the card width is the parent width minus the side margins.
    Column(
        modifier = Modifier
            .padding(start = customPadingLeft, end = customPadingLeft, bottom = customPadingLeft)
            .background(blue42, RoundedCornerShape(10.aDp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.aDp))
            .padding(customPadingLeft)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = "审核信息",
                color = Color.White,
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            Text(
                text = date,
                color = Color.White,
                fontSize = 12.aSp
            )
        }

        SpacerH(20.aDp)
        Row(verticalAlignment = Alignment.Top) {
            // Each label has a fixed width of 80.aDp, so the value texts in all three rows start
            // at the same x position.
            Text(
                text = "审核",
                color = Color.White,
                fontSize = 14.aSp,
                modifier = Modifier
                    .width(80.aDp)
            )
            Text(
                text = checkUser,
                color = Color.White,
                fontSize = 14.aSp
            )
        }
        SpacerH(20.aDp)
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = "意见",
                color = Color.White,
                fontSize = 14.aSp,
                modifier = Modifier
                    .width(80.aDp)

            )
            Text(
                text = checkStatus,
                color = Color.White,
                fontSize = 14.aSp,
            )
        }
        SpacerH(20.aDp)
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = "备注",
                modifier = Modifier
                    .width(80.aDp),
                color = Color.White,
                fontSize = 14.aSp
            )
            Text(
                text = reason,
                color = Color.White,
                fontSize = 14.aSp,
            )
        }
    }
}
