package com.belterel.ihouseerpa.bindcheck

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BindCheckDetailScreen(navController: NavController, id: String) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    val account by iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    // 获取viewModel
    val viewModel: BindCheckDetailViewModel = hiltViewModel()
    // This is read during composition, so each new value from the view model recomposes the screen
    // and restarts the Crossfade below.
    val data_ = viewModel.data
    // 当前的snackBar状态
    val snackBarState = rememberMyMessageBarState()
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so this runs once per entry into the composition and not again on
    // recomposition. If the state is already Loading, no second request is started.
    LaunchedEffect(key1 = Unit) {
        if (data_ is CommonUIState.Loading) return@LaunchedEffect
        // Waits 300 ms before the request. If the screen leaves the composition during this wait,
        // the effect is cancelled and getData is never called.
        delay(300L)
        // With no account or token, an empty token is sent rather than skipping the call. The
        // server's answer decides what is shown.
        viewModel.getData(account?.userToken ?: "", id)
    }
    MyContentWithMessageBar(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding(),
        snackBarState,
        MessageBarPosition.BOTTOM,
        errorMaxLines = 3
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            MyTopBar(
                title = "认证详情",
                showBack = true,
                onBack = { navController.popBackStack() }
            )
            // Fades over 400 ms whenever the state object changes. Loading and Error draw nothing
            // here; errors and progress are shown only through the message bar and the bottom
            // sheet.
            Crossfade(targetState = data_, animationSpec = tween(400)) {
                when (it) {
                    is CommonUIState.Loading -> {}
                    is CommonUIState.Success -> {
                        // A Success with null data renders an empty area, not a list.
                        it.data?.let { data ->
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(customPadingLeft),
                                verticalArrangement = Arrangement.spacedBy(20.aDp)
                            ) {
                                item {
                                    Text(
                                        text = data.applyCode + ":",
                                        fontSize = 16.aSp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                item {
                                    CheckCard(data = data)
                                }
                                // Status is matched by exact display text. Any other value, or a
                                // small change in wording, shows only the header and CheckCard.
                                if (data.activeStatus_Name == "审核退回") {
                                    item {
                                        CheckRejectCard(data = data)
                                    }
                                }
                                // Approved branch: shows the "已生效" banner, the landlord table when
                                // there is one, and then the review-detail block. That block reads
                                // the first entry of active.
                                if (data.activeStatus_Name == "审核同意") {
                                    item {
                                        Text(
                                            text = "已生效",
                                            color = Color.Green,
                                            fontSize = 16.aSp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier
                                                .padding(10.aDp)
                                                .width(300.aDp)
                                        )
                                    }
                                    // Only when at least one landlord entry exists. This guard
                                    // lets the first() call inside this item run without throwing.
                                    if (data.active.isNotEmpty())
                                        item {
                                            // Each item keeps its own scroll state, so the table
                                            // keeps its horizontal position while it stays
                                            // composed. The scroll is applied after padding, so
                                            // the padding scrolls with the content.
                                            val bScroll = rememberScrollState(0)
                                            Column(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .background(Color(0xFF344054))
                                                    .clip(RoundedCornerShape(10.aDp))
                                                    .padding(customPadingLeft)
                                                    .horizontalScroll(bScroll)
                                            ) {
                                                Row {
                                                    Text(
                                                        text = "房东联系电话",
                                                        color = Color.White,
                                                        fontSize = 16.aSp,
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    // Takes the leftover width and pushes the check time
                                                    // to the right edge of the header row.
                                                    SpacerWeight(weight = 1f)
                                                    // The header time comes from the first landlord
                                                    // entry only, not from each row.
                                                    Text(
                                                        text = data.active.first()
                                                            .checkTime.default("--"),
                                                        color = Color.White,
                                                        fontSize = 12.aSp
                                                    )
                                                }
                                                SpacerH(height = 20.aDp)
                                                Row {
                                                    Text(
                                                        text = "姓名",
                                                        color = Color.White,
                                                        fontSize = 14.aSp,
                                                        modifier = Modifier.width(100.aDp)
                                                    )
                                                    Text(
                                                        text = "电话",
                                                        color = Color.White,
                                                        fontSize = 14.aSp,
                                                        modifier = Modifier.width(180.aDp),
                                                    )
                                                    Text(
                                                        text = "说明",
                                                        color = Color.White,
                                                        fontSize = 14.aSp
                                                    )
                                                }
                                                SpacerH(height = 10.aDp)
                                                // Rows are numbered from 1. Three entries give
                                                // "房东1：", "房东2：", "房东3：", and a missing name shows
                                                // as "--".
                                                data.active.forEachIndexed { index, owner ->
                                                    Row {
                                                        // The fixed widths of 100 and 180 match the header
                                                        // row above, so the columns line up. The last column
                                                        // has no width and can push the row wider, which the
                                                        // horizontal scroll then absorbs.
                                                        Text(
                                                            text = "房东${index + 1}：" + owner.name.default(
                                                                "--"
                                                            ),
                                                            color = Color.White,
                                                            fontSize = 14.aSp,
                                                            modifier = Modifier.width(100.aDp)
                                                        )
                                                        Text(
                                                            text = owner.mobile.default("--"),
                                                            color = Color.White,
                                                            fontSize = 14.aSp,
                                                            modifier = Modifier.width(180.aDp)
                                                        )
                                                        Text(
                                                            text = owner.des.default("--"),
                                                            color = Color.White,
                                                            fontSize = 14.aSp,
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                    // The review-detail block reads fields from the first entry of
                                    // active, so it depends on that list having at least one
                                    // element.
                                    item {
                                        val scroll = rememberScrollState(0)
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(Color(0xFF98A2B2))
                                                .clip(RoundedCornerShape(10.aDp))
                                                .padding(customPadingLeft)
                                                .horizontalScroll(scroll)
                                        ) {
                                            Row {
                                                Text(
                                                    text = "审核退回原因",
                                                    color = Color.White,
                                                    fontSize = 16.aSp,
                                                    fontWeight = FontWeight.Bold
                                                )
                                                SpacerWeight(weight = 1f)
                                                Text(
                                                    text = data.active.first().checkTime
                                                        .default("--"),
                                                    color = Color.White,
                                                    fontSize = 12.aSp
                                                )
                                            }
                                            SpacerH(height = 20.aDp)
                                            Row {
                                                Text(
                                                    text = "审核",
                                                    color = Color.White,
                                                    fontSize = 14.aSp,
                                                    modifier = Modifier.width(100.aDp)
                                                )
                                                Text(
                                                    text = data.active.first()
                                                        .checkUserStr.default("--"),
                                                    color = Color.White,
                                                    fontSize = 14.aSp,
                                                    modifier = Modifier.width(180.aDp),
                                                )
                                                Text(
                                                    text = data.active.first()
                                                        .checkUserType_Name
                                                        .default("--"),
                                                    color = Color.White,
                                                    fontSize = 14.aSp
                                                )
                                            }
                                            SpacerH(height = 10.aDp)
                                            Row {
                                                Text(
                                                    text = "原因",
                                                    color = Color.White,
                                                    fontSize = 14.aSp,
                                                    modifier = Modifier.width(100.aDp)
                                                )
                                                Text(
                                                    text = data.active.first()
                                                        .checkCause.default("--"),
                                                    color = Color.White,
                                                    fontSize = 14.aSp,
                                                    modifier = Modifier.width(180.aDp)
                                                )
                                            }
                                        }
                                    }
                                }

                                // Pending review only shows a banner, with no actions.
                                if (data.activeStatus_Name == "审核中") {
                                    item {
                                        Text(
                                            text = "待审核",
                                            color = Color.Green,
                                            fontSize = 16.aSp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier
                                                .padding(10.aDp)
                                                .width(300.aDp)
                                        )
                                    }
                                }

                                // Actions are offered only for returned or not-yet-submitted
                                // records. Approved and pending records cannot be edited or
                                // withdrawn from this screen.
                                if (data.activeStatus_Name == "审核退回" || data.activeStatus_Name == "待提交") {
                                    item {
                                        // 操作卡片
                                        val scroll = rememberScrollState(0)
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(blue42)
                                                .clip(RoundedCornerShape(10.aDp))
                                                .padding(customPadingLeft)
                                                .horizontalScroll(scroll)
                                        ) {
                                            Text(
                                                text = "操作",
                                                color = Color.White,
                                                fontSize = 16.aSp,
                                                fontWeight = FontWeight.Bold
                                            )
                                            SpacerH(height = 10.aDp)
                                            Row {
                                                Button(
                                                    onClick = {
                                                        navController.navigate("bindCheckIn_1?id=$id&relationType=${data.sysContRelation}")
                                                    },
                                                    colors = ButtonDefaults
                                                        .buttonColors(
                                                            backgroundColor = Color(0xFFFFFFFF),
                                                            contentColor = Color.Black
                                                        )
                                                ) {
                                                    Text(text = "修改认证")
                                                }
                                                Spacer(
                                                    modifier = Modifier
                                                        .width(10.aDp)
                                                )
                                                Button(
                                                    onClick = {
                                                        scope.launch {
                                                            // Runs in the screen's composition scope, so leaving
                                                            // the screen cancels a request still in flight.
                                                            // Repeated taps each start their own call.
                                                            viewModel.unPass(account?.userToken ?: "", id)
                                                        }
                                                    },
                                                    colors = ButtonDefaults
                                                        .buttonColors(
                                                            backgroundColor = Color(0xFFFE3838),
                                                            contentColor = Color.White
                                                        )
                                                ) {
                                                    Text(text = "撤销认证")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is CommonUIState.Error -> {}
                }
            }
        }

    }
    // Placed after the content so the loading sheet draws on top of it. It is driven by the view
    // model's loadingState, separate from the data state.
    LoadingBottomSheet(viewModel.loadingState)
}

@Composable
fun CheckCard(data: BindCheck) {
    // The background gets the rounded shape itself, so the corners are rounded before the clip is
    // applied.
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(10.aDp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.aDp))
            .padding(customPadingLeft)
    ) {
        Row {
            Text(
                text = "申请绑定信息",
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            // A missing apply time shows as "--".
            Text(text = data.authTime.default("--"), color = grayAA, fontSize = 12.aSp)
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "身份证号",
                color = grayAA,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp)
            )
            // The 80 dp label width keeps the values in this card aligned in one column.
            Text(text = data.idNumber.default("--"), color = grayAA, fontSize = 14.aSp)
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "绑定公司",
                color = grayAA,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp)
            )
            Text(
                text = data.sysOrgCode_Title.default("--"),
                color = grayAA,
                fontSize = 14.aSp,
            )
        }
    }
}

@Composable
fun CheckRejectCard(data: BindCheck) {
    Column(
        modifier = Modifier
            .background(blue42, RoundedCornerShape(10.aDp))
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.aDp))
            .padding(customPadingLeft)
    ) {
        Row {
            Text(
                text = "审核信息",
                color = Color.White,
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            Text(
                text = data.checkDataVos?.getOrNull(1)?.value.default("--"),
                color = Color.White,
                fontSize = 12.aSp
            )
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "审核",
                color = Color.White,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp)
            )
            Text(
                text = data.checkDataVos?.getOrNull(0)?.value.default("--"),
                color = Color.White,
                fontSize = 14.aSp
            )
        }
        SpacerH(height = 20.aDp)
        Row {
            Text(
                text = "意见",
                color = Color.White,
                fontSize = 14.aSp,
                modifier = Modifier.width(80.aDp))
            Text(
                text = data.checkDataVos?.getOrNull(2)?.value.default("无"),
                color = Color.White,
                fontSize = 14.aSp
            )
        }
    }
}
