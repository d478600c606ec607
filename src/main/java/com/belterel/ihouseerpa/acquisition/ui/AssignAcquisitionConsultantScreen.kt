/*
 * Shows a searchable, paged list of consultants so that one or more can be assigned to the
 * acquisition record given by id. When the screen is first composed, it waits briefly and then
 * asks the view model to load data. The query is built from the user's token and the search key.
 * Typing only changes the saved key, and a search reloads the list with that key. The list, the
 * total and the selection all live in the view model, and the screen itself keeps only the key.
 * Once something is selected, a bottom bar appears. Submitting it calls model.acquisition, whose
 * callback notifies the caller and leaves the screen.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.acquisition.model.AcquisitionChooseQueryCondition
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import kotlinx.coroutines.delay

@Composable
fun AssignAcquisitionConsultantScreen(
    navController: NavController,
    model: AcquisitionConsultantViewModel = hiltViewModel(),
    id: String,
    onSuccess: () -> Unit
) {
    // The account comes from the app-wide view model and is collected in a lifecycle-aware way. It
    // can be null, so every use of userToken goes through a safe call and default.
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val hadInit = model.hadInit//是否已经进行了第一次加载
    val refreshState = model.refreshState//刷新状态
    val pagingInitUiState = model.pagingInitUiState//分页ui状态
    val pagingDataState = model.pagingDataState//分页数据内容
    val total = model.total//总数
    val selectedData = model.selectedData
    // The key is saved with rememberSaveable, so it survives recreation, while the list data
    // survives in the view model instead.
    val key = rememberSaveable { mutableStateOf("") }

    //初次创建进行数据加载，已加载过则不再重复请求
    LaunchedEffect(Unit) {
        if (!hadInit) {
            // delay can be cancelled, so if the screen leaves composition within these 300 ms, the
            // first request is never sent.
            delay(300)
            // This builds the same condition as the search action, so the first load and later
            // searches query the same way.
            model.initOrResetLoading(
                AcquisitionChooseQueryCondition(account?.userToken.default(), key.value)
            )
        }
    }

    //页面
    HTScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding(),
        refreshState,
        onBack = { navController.popBackStack() }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            MyTopBar(
                title = "选择分配人",
                onBack = { navController.popBackStack() }
            )

            //搜索框
            val onValueChange = remember(key) {
                { value: String -> key.value = value }
            }
            // The bar shows key.value, and each keystroke only updates key through the remembered
            // lambda. A request is made only when toSearch fires, which restarts loading through
            // initOrResetLoading with the current key.
            AnimationSearchBar(
                key.value,
                "输入关键字搜索",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.aDp, end = 15.aDp, top = 10.aDp),
                onValueChange = onValueChange,
                toSearch = {
                    model.initOrResetLoading(
                        AcquisitionChooseQueryCondition(account?.userToken.default(), key.value)
                    )
                }
            )

            // The Box stacks the row of text over the background image, and CenterStart puts that
            // row at the image's start edge, centred vertically.
            Box(
                modifier = Modifier.padding(customPadingLeft),
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.bg_04),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "可选人数",
                        modifier = Modifier.padding(start = 15.aDp),
                        fontSize = 14.aSp,
                        color = Color.White
                    )
                    // total is shown through default with "--" as its fallback text.
                    Text(
                        total.default("--"),
                        modifier = Modifier.padding(start = 15.aDp),
                        fontSize = 16.aSp,
                        color = Color.White,
                        fontWeight = FontWeight.Black
                    )
                }
            }

            //分页
            MyPagingScreen(
                modifier = Modifier.weight(1f),
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                initOrResetLoading = ResetLoadingAction(model),
                onRefresh = model::refresh,
                loadMore = model::loadMore,
                itemContent = { item ->
                    AssignAcquisitionConsultantItem(
                        data = item,
                        isChecked = selectedData.contains(item),
                        onCheckedChange = ConsultantSelectionAction(model, item)
                    )
                }
            )

            // The bottom bar is shown only while selectedData has at least one entry. Emptying the
            // selection animates it away again.
            AnimatedVisibility(
                visible = selectedData.isNotEmpty()
            ) {
                // joinToString uses its default ", " separator, so selecting consultants named A
                // and B shows "A, B".
                AssignAcquisitionBottomBar(
                    name = selectedData.joinToString { it.realname },
                    onSubmit = {
                        model.acquisition(
                            account?.userToken.default(),
                            id
                        ) {
                            // This runs only when model.acquisition calls back. onSuccess runs
                            // first, while this screen is still on the back stack, and then
                            // popBackStack leaves it.
                            onSuccess()
                            navController.popBackStack()
                        }
                    }
                )
            }

        }
    }
}

/**
 * Draws one consultant row: a round badge, the name above the organisation name, and a checkbox at
 * the end. The row keeps no selection state of its own. The checkbox shows isChecked and reports
 * each toggle to onCheckedChange, and the caller works out isChecked from the view model's
 * selection.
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
                .background(blue42, CircleShape)
                .size(45.aDp),
            contentAlignment = Alignment.Center
        ) {
            // takeLast(2) keeps the last two characters, so a three-character name shows its
            // second and third. A name shorter than two characters is shown whole.
            Text(
                data.realname.takeLast(2).default("--"),
                fontSize = 14.aSp,
                color = Color.White
            )
        }
        SpacerW(width = 13.aDp)
        // The column is 45 high, the same as the badge. The weighted spacer between the two texts
        // pushes the name to the top and the organisation name to the bottom, so they line up with
        // the badge's edges.
        Column(modifier = Modifier.height(45.aDp)) {
            Text(
                data.realname.default("--"),
                fontSize = 14.aSp
            )
            SpacerWeight()
            Text(
                data.orgCodeName.default("--"),
                fontSize = 12.aSp,
                color = gray66

            )
        }
        // The weighted spacer takes up the free width, so the checkbox always sits at the end of
        // the row.
        SpacerWeight()
        RectCheckbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            size = 15.aDp,
            strokeWidth = 1.5.aDp,
            cornerSize = 15.aDp,
            colors = CheckboxDefaults.colors(
                checkedColor = blue42,
                uncheckedColor = grayAA,
                checkmarkColor = Color.White
            )
        )
    }
}

@Composable
fun AssignAcquisitionBottomBar(
    name: String,
    onSubmit: () -> Unit
) {
    Box(
        modifier = Modifier.navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // This thin line is drawn before the Row, so the Row paints over it. Only the part of its
        // shadow that the Row does not cover stays visible.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .advancedShadow(
                    Color.Black,
                    0.2f,
                    8.aDp,
                    3.aDp
                )
        )
        // padding comes before height in the chain, so the 54 is the inner height. The white bar
        // is 54 + 6 + 6 = 66 high in total, and the background fills the padding as well.
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 20.aDp, vertical = 6.aDp)
                .fillMaxWidth()
                .height(54.aDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "已选择：",
                fontSize = 14.aSp,
                color = blue42,
            )
            // This shows the joined names built by the caller.
            Text(
                name,
                fontSize = 14.aSp,
                color = blue42,
            )
            SpacerWeight()
            // The button has a fixed width of 77. A click calls onSubmit directly, so the caller
            // decides what submitting does.
            Button(
                onClick = onSubmit,
                modifier = Modifier.width(77.aDp),
                content = ComposableSingletonsAssignAcquisitionConsultantScreen.lambda_1,
            )
        }
    }
}
