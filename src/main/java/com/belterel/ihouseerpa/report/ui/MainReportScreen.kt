/*
 * Builds the main report screen: a blue header holding a scrollable row of report types, a node
 * tab row and a status row, above a paged list backed by MainReportViewModel. When the screen
 * enters composition it derives a default query condition from the signed-in account type and
 * stores it on the view model. After a 300 ms pause it starts the initial paging load, unless the
 * view model already reports hadInit for the current app tag. Header taps go to the view model
 * through action factories, while the search button and the floating image navigate through the
 * NavController. The header composables hold no state: they receive lists and selected indices and
 * report taps back as index callbacks.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.navigation.ChooseReportTypeScreenRoute
import com.belterel.ihouseerpa.navigation.MainNewHouseReportSearchScreenRoute
import com.belterel.ihouseerpa.navigation.MainRemodelReportSearchScreenRoute
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyScrollableTabRow
import com.belterel.ihouseerpa.common.ui.TabRowDefaults.tabIndicatorOffset
import com.belterel.ihouseerpa.common.ui.paging.MyPagingIndexScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.report.viewmodel.MainReportViewModel
import com.belterel.ihouseerpa.report.viewmodel.MainTypeState
import com.belterel.ihouseerpa.report.viewmodel.ReportStateItem
import com.belterel.ihouseerpa.report.viewmodel.getDefaultReportQueryCondition
import com.belterel.ihouseerpa.report.viewmodel.mainReportDefaultCheckStatus
import com.belterel.ihouseerpa.report.viewmodel.mainReportDefaultDataStatus
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import kotlinx.coroutines.delay

/**
 * Screen entry point that reads the account from the app-wide view model supplied by a composition
 * local and the report view model from Hilt. It lays out the header, the paged list and an
 * optional floating image inside HTScaffold, whose loading overlay follows refreshState.
 */
@Composable
fun MainReportScreen(navController: NavController) {
    val systemUiController = rememberSystemUiController()
    // Assigned on every recomposition, keeping light status bar icons over the blue header drawn
    // under statusBarsPadding.
    systemUiController.statusBarDarkContentEnabled = false
    val appViewModel = LocalIHouseERPAppViewModel.current
    // The account may be null; the null-safe reads below then fall into the else branches, the
    // same as any account type other than the two remodel ones.
    val uerInfo by appViewModel.account.collectAsStateWithLifecycle()
    val viewModel = hiltViewModel<MainReportViewModel>()
    // These are re-read from the view model on each composition, but the effect below keeps the
    // queryCondition captured when it launched.
    val pagingInitUiState = viewModel.pagingInitUiState
    val pagingDataState = viewModel.pagingDataState
    val queryCondition = viewModel.queryCondition
    val refreshState = viewModel.refreshState
    // Keyed on Unit, so it runs once each time the screen enters composition and is not restarted
    // by recompositions.
    LaunchedEffect(Unit) {
        // Seeds a condition only when the view model has none, so a stored condition is not
        // overwritten. Remodel and RemodelAdministrator accounts get the single type list ["装修"]
        // with mainReportDefaultDataStatus. Every other account, null included, gets ["新房", "装修"]
        // with mainReportDefaultCheckStatus. Both start at type index 0 with "1" as the second
        // argument.
        if (queryCondition == null) {
            val default = when (uerInfo?.accountType) {
                AccountType.Remodel, AccountType.RemodelAdministrator ->
                    getDefaultReportQueryCondition(
                        uerInfo?.userToken.default(),
                        "1",
                        MainTypeState(
                            0, listOf("装修")
                        ), status = mainReportDefaultDataStatus
                    )

                else ->
                    getDefaultReportQueryCondition(
                        uerInfo?.userToken.default(),
                        "1",
                        MainTypeState(0, listOf("新房", "装修")),
                        status = mainReportDefaultCheckStatus
                    )
            }
            // Stored on the view model so the header, drawn only for a non-null queryCondition,
            // has a condition to show.
            viewModel.queryCondition = default
        }
        // Skips reloading when the view model reports hadInit and was last loaded under the same
        // app tag; a differing tag forces a fresh load even though the stored condition was kept.
        if (viewModel.hadInit && viewModel.tag == appViewModel.tag) {
            return@LaunchedEffect
        }
        // The 300 ms pause happens inside the effect, so leaving composition during it cancels the
        // coroutine and no load starts.
        delay(300)
        // The load is started with freshly built defaults rather than the stored condition,
        // following the same account-type rules as the seeding branch above.
        val default = when (uerInfo?.accountType) {
            AccountType.Remodel, AccountType.RemodelAdministrator ->
                getDefaultReportQueryCondition(
                    uerInfo?.userToken.default(),
                    "1",
                    MainTypeState(
                        0, listOf("装修")
                    ), status = mainReportDefaultDataStatus
                )

            else ->
                getDefaultReportQueryCondition(
                    uerInfo?.userToken.default(),
                    "1",
                    MainTypeState(0, listOf("新房", "装修")),
                    status = mainReportDefaultCheckStatus
                )
        }
        // Recording the tag before loading lets the next entry with an unchanged app tag take the
        // early return above, together with hadInit.
        viewModel.tag = appViewModel.tag
        viewModel.initOrResetLoading(default)
    }
    // The back action simply pops this route off the back stack.
    HTScaffold(loadingState = refreshState, onBack = {
        navController.popBackStack()
    }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Inside run, types, node and status are the condition's fields, each passed to the
            // header as its list plus its selected index.
            queryCondition?.run {
                // Search opens the new-house search route only when the selected type value is
                // exactly "新房"; any other value opens the remodel search route. Each select
                // callback is built by an action factory bound to the view model.
                MainReportHeader(
                    types.data, types.index,
                    node.data, node.index,
                    status.data, status.index,
                    onSearch = {
                        navController.navigate(if (types.value == "新房") MainNewHouseReportSearchScreenRoute else MainRemodelReportSearchScreenRoute)
                    },
                    onTypeSelected = ChangeTypeAction(viewModel),
                    onNodeSelected = ChangeNodeStateAction(viewModel),
                    onStatusSelected = ChangeStatusStateAction(viewModel),
                )
            }
            // The paged list is driven by the view model's init and paging states, with refresh
            // and load-more delegated to it. Each row is drawn by the function ReportItemContent
            // returns for the current condition, called with this item scope, the index and the
            // item.
            MyPagingIndexScreen(
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                initOrResetLoading = InitOrResetLoadingAction(viewModel),
                onRefresh = RefreshAction(viewModel),
                loadMore = LoadMoreAction(viewModel),
                itemContent = { index, item -> ReportItemContent(queryCondition, navController)(this, index, item) }
            )
        }
        // The floating image is hidden for Remodel and RemodelAdministrator accounts; every other
        // account, including a null one, sees it and can navigate to ChooseReportTypeScreenRoute.
        when (uerInfo?.accountType) {
            AccountType.Remodel, AccountType.RemodelAdministrator -> {}
            else -> {
                // Placed at the content's bottom end, 20 aDp from the end and 93 aDp from the
                // bottom, 50 aDp square, with clickAlpha supplying the tap handling.
                Image(
                    painter = painterResource(id = R.drawable.icon_xz), contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 20.aDp, bottom = 93.aDp)
                        .size(50.aDp)
                        .clickAlpha(
                            onClick = { navController.navigate(ChooseReportTypeScreenRoute) },
                        )
                )
            }
        }
    }
}

/**
 * typeSelectedIndex and nodeSelectedIndex must be valid positions in their lists, because the tab
 * indicators read tabPositions at those indices. An out-of-range statusSelectedIndex just leaves
 * every status unhighlighted.
 */
@Composable
fun MainReportHeader(
    typeTitles: List<String>, typeSelectedIndex: Int,
    nodeItems: List<NodeDataItem>, nodeSelectedIndex: Int,
    statusItems: List<ReportStateItem>, statusSelectedIndex: Int,
    onSearch: () -> Unit,
    onTypeSelected: (Int) -> Unit,
    onNodeSelected: (Int) -> Unit,
    onStatusSelected: (Int) -> Unit,
) {
    // The blue background extends under the status bar while statusBarsPadding pushes the content
    // below it; the decorative image is drawn first so the rows paint over it.
    Box(
        modifier = Modifier
            .background(blue42)
            .statusBarsPadding()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bg_03),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(258.aDp, 103.aDp)
        )
        Column {
            Row(
                modifier = Modifier.padding(top = 20.aDp),
                verticalAlignment = Alignment.Top,
            ) {
                // The type tabs take the row width left beside the search button. The indicator is
                // an image at the bottom start of the selected tab rather than a line, and the
                // default divider is replaced with nothing.
                MyScrollableTabRow(
                    selectedTabIndex = typeSelectedIndex,
                    modifier = Modifier.weight(1f),
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White,
                    edgePadding = 15.aDp,
                    indicator = { tabPositions ->
                        Box(
                            modifier = Modifier
                                .tabIndicatorOffset(tabPositions[typeSelectedIndex])
                                .fillMaxHeight()
                                .background(
                                    color = Color.Transparent,
                                ),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            // The indicator artwork is offset 10 aDp from the tab's start and is
                            // 39 by 9 aDp.
                            Image(
                                painter = painterResource(id = R.mipmap.indicator),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 10.aDp)
                                    .size(39.aDp, 9.aDp)
                            )
                        }
                    },
                    divider = {}
                ) {
                    typeTitles.forEachIndexed { index, title ->
                        val selected = typeSelectedIndex == index
                        // The selected tab is padded 4 aDp above and 6 aDp below and its text
                        // grows from 15 to 17.5 sp, so selection shows through size as well as
                        // colour and the indicator.
                        Tab(
                            selected = selected,
                            onClick = { onTypeSelected(index) },
                            selectedContentColor = blue42,
                            unselectedContentColor = Color.Black,
                        ) {
                            // 使用Box配合padding模拟间距
                            Box(
                                modifier = Modifier
                                    .padding(
                                        top = if (typeSelectedIndex == index) 4.aDp else 0.aDp,
                                        bottom = if (typeSelectedIndex == index) 6.aDp else 0.aDp
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // lineHeight works out to 21 * 25 / 15 = 35 sp whatever the font
                                // size; titles longer than two lines end in an ellipsis.
                                Text(
                                    text = title,
                                    fontSize =
                                        if (typeSelectedIndex == index) ((17.5).sp) else (15.sp),
                                    lineHeight = 21.sp * 25 / 15,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }

                    }
                }
                // The search button sits at the top end of the header; its content comes from
                // MainReportScreenSingletons.lambda_2.
                IconButton(onClick = onSearch) {
                    MainReportScreenSingletons.lambda_2()
                }
            }
            // The node row and then the status row are stacked below the type row in the same
            // column.
            NodeTap(nodeItems, nodeSelectedIndex, onNodeSelected)
            ReportStateTap(statusItems, statusSelectedIndex, onStatusSelected)
        }
    }
}

/**
 * Node tab row with a white background, blue content and a 40 aDp by 3 dp blue bar centred under
 * the selected tab. selectedIndex must be a valid position in items, because the indicator reads
 * tabPositions at it.
 */
@Composable
fun NodeTap(items: List<NodeDataItem>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    MyScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.wrapContentWidth(),
        backgroundColor = Color.White,
        contentColor = blue42,
        edgePadding = 15.aDp,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .fillMaxHeight()
                    .background(
                        color = Color.Transparent,
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                Divider(
                    modifier = Modifier
                        .width(40.aDp)
                        .height(3.dp), color = blue42
                )
            }
        }
    ) {
        items.forEachIndexed { index, title ->
            val selected = selectedIndex == index
            Tab(
                selected = selected,
                onClick = { onSelect(index) },
                selectedContentColor = blue42,
                unselectedContentColor = Color.Black,
            ) {
                // Each item is a NodeDataItem despite the name title; NodeTabContent receives both
                // the selected index and this tab's index.
                NodeTabContent(title, selectedIndex, index)
            }

        }
    }
}

/**
 * The status chooser is a lazily composed horizontal row of plain texts rather than tabs, so it
 * has no indicator; the selected entry is shown only in blue42 and the others in black.
 */
@Composable
fun ReportStateTap(
    items: List<ReportStateItem>, selectedIndex: Int, onSelected: (Int) -> Unit,
) {
    // The row is fixed at 55 aDp tall with 10 aDp of vertical padding, leaving 35 aDp for the
    // texts; entries are spaced 10 aDp apart.
    LazyRow(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(55.aDp)
            .padding(
                start = customPadingLeft,
                end = customPadingRight, top = 10.aDp, bottom = 10.aDp
            ),
        horizontalArrangement = Arrangement.spacedBy(10.aDp),
    ) {
        itemsIndexed(items) { index, item ->
            val selected = selectedIndex == index
            // The whole text is the click target, and tapping reports the index even when that
            // entry is already selected.
            Text(
                text = item.name,
                modifier = Modifier.clickable { onSelected(index) },
                color = if (selected) blue42 else Color.Black,
                fontSize = 13.5.sp,
            )
        }
    }
}
