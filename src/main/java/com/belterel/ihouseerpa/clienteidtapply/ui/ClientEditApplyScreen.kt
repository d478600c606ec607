/*
 * Builds a screen listing client change applications, with a keyword search bar, a scrollable row
 * of application-type tabs, a row of review-status pills and a paged list of result cards. The
 * filter condition lives in ClientEditApplyViewModel, not in the screen. Each search, tab or
 * status change calls initOrResetLoading with a copy of the current queryCondition in which only
 * that one field is replaced. MyPagingScreen then shows the pages, refresh and load-more that the
 * view model produces. Tapping a card navigates to one of two detail routes, chosen by isMy.
 */
package com.belterel.ihouseerpa.clienteidtapply.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyQueryCondition
import com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyScrollableTabRow
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.TabRowDefaults
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.navigation.getClientEditApplyDetailScreenRoute
import com.belterel.ihouseerpa.navigation.getMyClientEditApplyDetailScreenRoute
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueEB
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import kotlinx.coroutines.delay

/**
 * isMy selects both the top bar title and which detail route a tapped card opens; the default
 * false gives the review variant.
 */
@Composable
fun ClientEditApplyScreen(navController: NavController, isMy: Boolean = false) {
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The account is collected as state and is read only inside the first-load effect and not
    // re-read when it later changes.
    val account by appViewModel.account.collectAsStateWithLifecycle()
    val viewModel = hiltViewModel<ClientEditApplyViewModel>()
    val pagingInitUiState = viewModel.pagingInitUiState
    val pagingDataState = viewModel.pagingDataState
    val queryCondition = viewModel.queryCondition
    val refreshState = viewModel.refreshState
    // Holds only the text typed in the search box, and rememberSaveable keeps it across
    // configuration changes. It reaches the query only when toSearch fires, so typing alone never
    // reloads the list.
    var queryString by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so it runs each time this composable enters composition. The hadInit check
    // stops a second initial load when the screen is recomposed afresh while the same view model
    // is still alive, for example after returning from a detail screen.
    LaunchedEffect(Unit) {
        if (viewModel.hadInit) return@LaunchedEffect
        delay(300)
        val userToken = account?.userToken.default()
        // Administrators send an empty userId, while every other account type sends its own id. A
        // non-administrator whose userId is "42" therefore starts with userId "42" in the
        // condition.
        val verificationUserId =
            if (account?.accountType == AccountType.Administrator) "" else account?.userId.default()
        // The first condition sets only token, an empty queryString and userId; typeItem and
        // statusItem take whatever defaults ClientEditApplyQueryCondition declares.
        viewModel.initOrResetLoading(
            ClientEditApplyQueryCondition(
                token = userToken,
                queryString = "",
                userId = verificationUserId
            )
        )
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        MyTopBar(title = if (isMy) "客源变更申请" else "客源变更审核",
            onBack = { navController.popBackStack() }
        )
        // The box value and onValueChange update only local text; toSearch receives the submitted
        // text and keeps the current type, status, token and userId.
        AnimationSearchBar(
            value = queryString,
            placeholder = "输入关键字搜索",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.aDp, top = 10.aDp, end = 15.aDp),
            onValueChange = {
                queryString = it
            },
            toSearch = {
                viewModel.initOrResetLoading(
                    newtQueryCondition = queryCondition.copy(
                        queryString = it
                    )
                )
            }
        )
        // A tab change keeps the queryString last submitted through toSearch, not any unsubmitted
        // text still in the box.
        ClientEditTabRow(
            selectedItem = queryCondition.typeItem,
            { tabItem ->
                viewModel.initOrResetLoading(
                    newtQueryCondition = queryCondition.copy(
                        typeItem = tabItem
                    )
                )
            }
        )
        // Picking a status pill resets the paging with the new statusItem and keeps every other
        // field of the condition.
        ClientEditApplyStateButtons(
            selectedItem = queryCondition.statusItem,
            onSelected = { stateItem ->
                viewModel.initOrResetLoading(
                    newtQueryCondition = queryCondition.copy(
                        statusItem = stateItem
                    )
                )
            }
        )
        MyPagingScreen(
            initUiState = pagingInitUiState,
            pagingDataState = pagingDataState,
            initOrResetLoading = {
                viewModel.initOrResetLoading(null)
            },
            onRefresh = viewModel::refresh,
            loadMore = viewModel::loadMore,
            itemContent = { item ->
                ClientEditApplyItemCard(item, onClick = {
                    if (isMy) {
                        // Both routes receive the same id, and only the destination differs
                        // between the applicant variant and the review variant.
                        navController.navigate(route = getMyClientEditApplyDetailScreenRoute(id = item.id.default()))
                    } else {
                        navController.navigate(route = getClientEditApplyDetailScreenRoute(id = item.id.default()))
                    }
                })
            },
        )
    }
    // Placed after the Column so that the sheet driven by refreshState is drawn over the whole
    // screen.
    LoadingBottomSheet(refreshState)
}

/**
 * Highlights the tab whose position equals selectedItem.index and reports the whole tapped item
 * through onSelect.
 */
@Composable
fun ClientEditTabRow(selectedItem: ClientEditTabItem, onSelect: (ClientEditTabItem) -> Unit) {
    // The third argument must equal the item's position in this list, because both selection and
    // the indicator use it as an index. An index outside 0..5 would make
    // tabPositions[selectedItem.index] throw.
    val items = listOf(
        ClientEditTabItem("3", "编辑申请", 0),
        ClientEditTabItem("7", "移交申请", 1),
        ClientEditTabItem("5", "置为无效", 2),
        ClientEditTabItem("4", "置为有效", 3),
        ClientEditTabItem("1", "查看申请", 4),
        ClientEditTabItem("6", "删除申请", 5),
    )

    MyScrollableTabRow(
        selectedTabIndex = selectedItem.index,
        modifier = Modifier.wrapContentWidth(),
        backgroundColor = Color.White,
        contentColor = blue42,
        edgePadding = 15.aDp,
        indicator = { tabPositions ->
            Box(
                modifier = with(TabRowDefaults) {
                    // The transparent Box fills the tab's height at the indicator offset, and
                    // BottomCenter places a 40-wide, 3dp-high line centred under the tab instead
                    // of one spanning the full tab width.
                    Modifier
                        .tabIndicatorOffset(tabPositions[selectedItem.index])
                        .fillMaxHeight()
                        .background(Color.Transparent)
                },
                contentAlignment = Alignment.BottomCenter
            ) {
                Divider(
                    modifier = Modifier
                        .width(40.aDp)
                        .height(3.dp),  // 底线高度
                    color = blue42, // 底线颜色
                )
            }
        },
    ) {
        // Selection compares the loop position with selectedItem.index, not item equality, so an
        // item rebuilt with the same index still counts as selected.
        items.forEachIndexed { index, item ->
            Tab(
                selected = selectedItem.index == index,
                onClick = remember(onSelect, item) { { onSelect(item) } },
                selectedContentColor = blue42,
                unselectedContentColor = Color.Black,
            ) {
                Row(
                    Modifier.padding(vertical = 20.aDp, horizontal = 8.aDp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        fontSize = 14.aSp,
                        text = item.title, // Tab 标题
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Renders a fixed set of three status pills and, like the tab row, matches selection by index.
 */
@Composable
fun ClientEditApplyStateButtons(
    selectedItem: ClientEditApplyStateItem,
    onSelected: (ClientEditApplyStateItem) -> Unit
) {
    // As with the tabs, each index must equal the item's list position for the highlight to land
    // on the right pill.
    val items = listOf(
        ClientEditApplyStateItem("1", "待审核", 0),
        ClientEditApplyStateItem("2", "已通过", 1),
        ClientEditApplyStateItem("3", "已驳回", 2)
    )
    LazyRow(
        Modifier
            .fillMaxWidth()
            .padding(start = customPadingLeft, top = 15.aDp, end = customPadingRight, bottom = 10.aDp),
        horizontalArrangement = Arrangement.spacedBy(10.aDp)
    ) {
        // The clip comes before background so the fill is round, and clickable comes before
        // padding so the padded area is also tappable. A selected pill uses a blueEB fill with
        // blue42 text, and any other pill uses grayF6 with black text.
        itemsIndexed(items) { index, item ->
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = 65.aDp)
                    .clip(CircleShape)
                    .background(color = if (selectedItem.index == index) blueEB else grayF6)
                    .clickable {
                        // There is no check against the current selection here, so re-tapping the
                        // active pill triggers onSelected again.
                        onSelected(item)
                    }
                    .padding(8.aDp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = item.title,
                    fontSize = 14.aSp,
                    color = if (selectedItem.index == index) blue42 else Color.Black,
                )
            }
        }
    }
}
