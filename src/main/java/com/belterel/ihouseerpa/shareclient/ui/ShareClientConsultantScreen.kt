/*
 * Shows a searchable, paged list of consultants, lets the user tick some of them, and submits that
 * selection to share the client identified by id. The screen keeps only the search keyword itself;
 * the view model owns the paging state, the selectable-count total and the selected list. The
 * logged-in account, read from the app-level view model, supplies the token and user id for every
 * query and for the share call. The submit bar appears only while something is selected, and its
 * callback is built from the nav controller and onSuccess.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantQueryCondition
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA

import kotlinx.coroutines.delay

@Composable
fun ShareClientConsultantScreen(
    navController: NavController,
    model: ShareClientConsultantViewModel = hiltViewModel(),
    id: String,
    onSuccess:()->Unit
) {
    // The account is taken from a composition local rather than injected, so this screen reads the
    // same state object as the rest of the app; collectAsStateWithLifecycle only collects while
    // the lifecycle is at least STARTED.
    val appViewModel = LocalIHouseERPAppViewModel.current
    //启动时观察账户信息
    val account by appViewModel.account.collectAsStateWithLifecycle()

    // These are read from the view model on every recomposition, so any change the model makes to
    // them redraws the screen without local copies.
    val hadInit = model.hadInit
    val refreshState = model.refreshState
    val pagingInitUiState = model.pagingInitUiState
    val pagingDataState = model.pagingDataState
    //可选人数
    val total = model.total
    //选择的数据
    val selectedData = model.selectedData

    //关键字
    var key by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, this runs once each time the screen enters composition. The hadInit check
    // stops a second first load when the screen comes back with the same view model. The load
    // starts 300 ms after the effect launches, and it reads the account, including any null
    // account, and the key as they are after that wait.
    LaunchedEffect(key1 = Unit) {
        if (!hadInit) {
            delay(300)
            model.initOrResetLoading(
                ShareClientConsultantQueryCondition(
                    account?.userToken.default(),
                    id,
                    key,
                    "2",
                    account?.userId.default()
                )
            )
        }
    }

    // The view model's refreshState drives the scaffold's loading display, and both this back
    // handler and the top bar's pop the back stack.
    HTScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
        loadingState = refreshState,
        onBack = {
            navController.popBackStack()
        }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            MyTopBar(
                title = "选择分享人",
                onBack = {
                    navController.popBackStack()
                }
            )
            // Typing only updates key; a query runs only when toSearch fires, and then it restarts
            // paging with the same condition fields as the first load. Because key is held in
            // rememberSaveable, it survives configuration changes even though the list state lives
            // in the model.
            AnimationSearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.aDp, top = 10.aDp, end = 15.aDp),
                value = key,
                placeholder = "输入关键字搜索",
                toSearch = {
                    model.initOrResetLoading(
                        ShareClientConsultantQueryCondition(
                            account?.userToken.default(),
                            id,
                            key,
                            "2",
                            account?.userId.default()
                        )
                    )
                },
                onValueChange = {
                    key = it
                }
            )

            // The bitmap fills the width and the row is drawn on top of it, vertically centred at
            // the start, so the count text and clear button sit over the banner image.
            Box(
                modifier = Modifier.padding(customPadingLeft),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.bg_04),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "可选人数",
                        color = Color.White,
                        fontSize = 14.aSp,
                        modifier = Modifier.padding(start = 15.aDp)
                    )
                    // total is passed through default with "--" as the argument, and whatever that
                    // returns is shown as the count.
                    Text(
                        text = total.default("--"),
                        color = Color.White,
                        fontSize = 16.aSp,
                        fontWeight = FontWeight.Black,
                        modifier = Modifier.padding(start = 15.aDp)
                    )
                    // The clear button depends on whether the list has loaded items, not on
                    // whether anything is selected, so it can show while the selection is already
                    // empty.
                    if (pagingDataState.items.isNotEmpty()) {
                        SpacerW(50.aDp)

                        // Clearing replaces the selection with an empty list.
                        OutlinedButton(
                            onClick = {
                                model.selectedData = listOf()
                            },
                            modifier = Modifier
                                .height(25.aDp)
                                .width(70.aDp),
                            shape = CircleShape,
                            border = BorderStroke(
                                width = ButtonDefaults.OutlinedBorderSize,
                                color = Color.White
                            ),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = Color.White,
                                backgroundColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            Text(
                                text = "清除",
                                color = Color.White,
                                fontSize = 12.aSp
                            )
                        }
                    }
                }
            }

            // weight(1f) gives the list all the height left after the bar, search field and
            // banner, so the bottom bar stays visible below it. Refresh and load-more go straight
            // to the model; resetting and per-item selection go through small objects built around
            // the model.
            MyPagingScreen(
                modifier = Modifier.weight(1f),
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                onRefresh = {
                    model.refresh()
                },
                loadMore = model::loadMore,
                initOrResetLoading = ShareClientConsultantResetLoading(model),
                itemContent = { data ->
                    val isChecked = data in selectedData
                    AssignAcquisitionConsultantItem(
                        data = data,
                        isChecked = isChecked,
                        onCheckedChange = ShareClientConsultantSelection(model, data)
                    )
                }
            )
            // The bar animates in as soon as the first item is selected and out when the list
            // empties, for example after pressing clear.
            AnimatedVisibility(visible = selectedData.isNotEmpty()) {
                // Submitting sends the current token, the client id and a callback built from the
                // nav controller and onSuccess. No selection is passed here, so share works from
                // the model's own state.
                ShareClientBottomBar(
                    size = selectedData.size,
                    onSubmit = {
                        model.share(account?.userToken.default(), id, ShareClientConsultantPopAndNotify(
                            navController,
                            onSuccess
                        ))
                    }
                )
            }
        }
    }
}

/**
 * Draws one consultant row: a round avatar, the name above the organisation name, and a checkbox
 * at the far end. The row does not track its own check state; isChecked is computed by the caller,
 * and each toggle goes to onCheckedChange.
 */
@Composable
fun AssignAcquisitionConsultantItem(
    data: Consultant,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .height(85.aDp)
            .padding(customPadingLeft),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(color = blue42, shape = CircleShape)
                .size(45.aDp),
            contentAlignment = Alignment.Center
        ) {
            // The avatar shows the last two characters of the name, for example "Wang Fang" gives
            // "ng", and a one-character name is shown whole.
            Text(
                text = data.realname.takeLast(2).default("--"),
                color = Color.White,
                fontSize = 14.aSp
            )
        }

        SpacerW(13.aDp)

        // The column's height matches the 45-unit avatar, and the weighted spacer pushes the
        // organisation name to the bottom edge so both lines line up with the circle.
        Column(
            modifier = Modifier
                .height(45.aDp)
        ) {
            Text(
                text = data.realname.default("--"),
                fontSize = 14.aSp
            )
            SpacerWeight()
            Text(
                text = data.orgCodeName.default("--"),
                color = gray66,
                fontSize = 12.aSp,
            )
        }

        // This spacer takes the remaining width, pinning the checkbox to the row's end however
        // long the names are.
        SpacerWeight()

        RectCheckbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = blue42,
                uncheckedColor = grayAA,
                checkmarkColor = Color.White
            ),
            size = 15.aDp,
            strokeWidth = 1.5.aDp,
            cornerSize = 15.aDp
        )
    }
}

/**
 * Fixed submit bar showing how many people are selected, for example size 3 gives "3人", with a
 * submit button that calls onSubmit directly.
 */
@Composable
fun ShareClientBottomBar(
    size: Int,
    onSubmit: () -> Unit
) {
    Box(modifier = Modifier.navigationBarsPadding()) {
        // This half-unit-high full-width box exists only to carry the shadow, which draws a soft
        // separator line above the white row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .advancedShadow(Color.Black, 0.2f, 8.aDp, 3.aDp)
        )

        // Padding is applied before the fixed height, so the 54-unit height includes the 6-unit
        // vertical padding around the button.
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 20.aDp, vertical = 6.aDp)
                .fillMaxWidth()
                .height(54.aDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "已选择：",
                color = blue42,
                fontSize = 14.aSp
            )
            Text(
                text = "${size}人",
                color = blue42,
                fontSize = 14.aSp,
            )

            SpacerWeight()

            Button(
                onClick = onSubmit,
                modifier = Modifier.width(77.aDp)
            ) {
                Text(text = "提交")
            }
        }
    }
}
