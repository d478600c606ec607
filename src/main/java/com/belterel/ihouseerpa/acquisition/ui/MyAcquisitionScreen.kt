/*
 * Shows the user's own acquisition list with keyword search, channel tabs, status chips and a
 * paged list of cards that open a detail route. MyAcquisitionScreen reads state from a
 * Hilt-provided view model and passes it, with the model's loading methods, to
 * MyAcquisitionMainScreen, which never touches the view model itself. Search, tab and chip each
 * hand initOrResetLoading and the current queryCondition to a helper that builds their callback.
 * Refresh and loadMore go straight to the model. The first load waits 300 ms and takes the token
 * and user id from the app-wide account state, and is skipped once the model reports hadInit.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel
import com.belterel.ihouseerpa.acquisition.model.tabTitles
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.IHouseRERPScrollableTabRow
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueEB
import com.belterel.ihouseerpa.ui.theme.brown5B
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayF0F3
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.green17
import com.belterel.ihouseerpa.ui.theme.redE8
import com.belterel.ihouseerpa.ui.theme.yellowF7
import com.belterel.ihouseerpa.navigation.getAcquisitionDetailScreenRoute
import kotlinx.coroutines.delay

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MyAcquisitionScreen(
    navController: NavController,
    model: MyAcquisitionViewModel = hiltViewModel()) {

    // This controller is local to the screen and holds only the "Main" destination; opening a
    // detail goes through the outer navController, so this whole nav host is left behind.
    val controller = rememberAnimatedNavController()

    // These values are read on each composition of this function and passed down as plain
    // arguments, so the main screen sees the model only through them and the method references
    // below.
    val hadInit = model.hadInit
    val refreshState = model.refreshState
    val pagingInitUiState = model.pagingInitUiState
    val pagingDataState = model.pagingDataState
    val queryCondition = model.queryCondition


    Box(modifier = Modifier.fillMaxSize()) {
        MyAnimatedNavHost(controller, "Main") {
            composable("Main") {
                // Click handling passes the item's id through default() before building the detail
                // route, so the route builder is never given the raw nullable id.
                MyAcquisitionMainScreen(
                    hadInit = hadInit,
                    refreshState = refreshState,
                    pagingInitUiState = pagingInitUiState,
                    pagingDataState = pagingDataState,
                    queryCondition = queryCondition,
                    initOrResetLoading = model::initOrResetLoading,
                    onRefresh = model::refresh,
                    loadMore = model::loadMore,
                    onBack = navController::popBackStack,
                    onClick = { navController.navigate(getAcquisitionDetailScreenRoute(it.id.default())) }
                )
            }
        }
    }
}

/**
 * Stateless apart from the typed keyword: every list change is requested through the callbacks,
 * and the selected tab and chip are read back from queryCondition.
 */
@Composable
fun MyAcquisitionMainScreen(
    hadInit: Boolean,
    refreshState: LoadingState,
    pagingInitUiState: MyPagingInitUiState,
    pagingDataState: MyPagingDataState<AcquisitionItem>,
    queryCondition: MyAcquisitionQueryCondition,
    initOrResetLoading: (MyAcquisitionQueryCondition) -> Unit,
    onRefresh: () -> Unit,
    loadMore: (Boolean) -> Unit,
    onBack: () -> Unit,
    onClick: (AcquisitionItem) -> Unit,
) {

    val appViewModel = LocalIHouseERPAppViewModel.current
    // account may be null; the ?. calls below then yield null and default() supplies the token and
    // user id that are sent.
    val account by appViewModel.account.collectAsStateWithLifecycle()


    // rememberSaveable keeps the typed keyword across configuration changes; searching copies it
    // into queryString.
    var key by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so it runs once each time this composable enters composition, for example on
    // return from the detail route, and is not restarted by recomposition or by account changes.
    LaunchedEffect(Unit){
        // When the model already reports hadInit, returning from detail keeps the existing list
        // instead of loading it again.
        if(hadInit) return@LaunchedEffect

        // account is read through its State delegate after this delay, so an account value that
        // arrives within the 300 ms is the one used for the first query.
        delay(300)
        initOrResetLoading(
            MyAcquisitionQueryCondition(token = account?.userToken.default(), userId = account?.userId.default())
        )
    }

    // The scaffold shows refreshState as its loading state and shares the same onBack as the top
    // bar.
    HTScaffold(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .statusBarsPadding()
        .navigationBarsPadding()
    , loadingState = refreshState
        , onBack = onBack) {

        Column {
            MyTopBar(title = "我的获客"
                , onBack = onBack)

            AnimationSearchBar(
                value = key
                , placeholder = "输入关键字搜索"
                , modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.aDp, start = 15.aDp, end = 15.aDp)
                , onValueChange = {key = it}
                , toSearch = MyAcquisitionKeywordQuery(initOrResetLoading, queryCondition)
            )

            // The selected tab comes from the first element of queryCondition.channel, so the
            // highlighted tab follows the view model's condition rather than local state. The
            // chosen tab becomes the channel (tab 0 sends an empty code).
            IHouseRERPScrollableTabRow(
                selectedIndex = queryCondition.channel.first,
                tabTitles = tabTitles,
                edgePadding = customPadingLeft,
                contentPadding = PaddingValues(horizontal = 15.aDp),
                onSelected = MyAcquisitionChannelFilter(initOrResetLoading, queryCondition)
            )

            // As with the tabs, the selected chip is read from status.first, and the chosen pair
            // becomes the status.
            MyAcquisitionFilterChips(
                filterIndex = queryCondition.status.first,
                onSelected = MyAcquisitionStatusFilter(initOrResetLoading, queryCondition),
            )


            // The init lambda closes over this composition's queryCondition, so a retry from the
            // paging screen repeats the active search, tab and chip filters rather than starting
            // from an empty condition.
            MyPagingScreen(
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                initOrResetLoading = {
                    initOrResetLoading(queryCondition)
                },
                onRefresh = onRefresh,
                loadMore = loadMore
            ) { data ->
                MyAcquisitionItemCard(data = data) {
                    // The whole item is passed up; the caller derives the route from its id.
                    onClick(data)
                }
            }
        }
    }
}



/**
 * Each chip reports a pair whose first value is the chip index that is compared with filterIndex
 * and whose second is the status code, for example (1, "1") for the second chip.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyAcquisitionFilterChips(
    filterIndex: Int,
    onSelected: (Pair<Int, String>) -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 10.aDp, bottom = 0.aDp, start = customPadingLeft, end = customPadingRight)
            ,
        horizontalArrangement = Arrangement.spacedBy(11.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One colour set is shared by all three chips, so only the selected flag tells them apart
        // visually.
        val colors = ChipDefaults.filterChipColors(
            backgroundColor = grayF6,
            contentColor = Color.Black,
            selectedBackgroundColor = blueEB,
            selectedContentColor = blue42
        )

        // Remembered per onSelected, so the chips get the same lambda instances across
        // recompositions until a different onSelected is passed, which rebuilds all three.
        val onFullClick = remember(onSelected){
            {
                onSelected(Pair(0, ""))
            }
        }

        val onFinishingClick = remember(onSelected){
            {
                onSelected(Pair(1, "1"))
            }
        }

        val onFinishedClick = remember(onSelected){
            {
                onSelected(Pair(2, "2"))
            }
        }



        // Selection comes only from filterIndex and clicking changes nothing locally; the
        // highlight moves once the caller passes a new status.first, and a value outside 0 to 2
        // highlights no chip.
        FilterChip(selected = filterIndex == 0, onClick = onFullClick, colors = colors) { Text("全部")}
        FilterChip(selected = filterIndex == 1, onClick = onFinishingClick, colors = colors){ Text("待完善") }
        FilterChip(selected = filterIndex == 2, onClick = onFinishedClick, colors = colors){ Text("已完成") }
    }
}


/**
 * Layout is a 59 dp initial badge on the left and a column of name, budget, phone, area, community
 * and channel on the right; the whole row is clickable.
 */
@Composable
fun MyAcquisitionItemCard(data: AcquisitionItem, onClick: () -> Unit) {
    // Keeps one lambda instance for clickable while the same onClick is passed.
    val onClickHandler = remember(onClick){
        {
            onClick()
        }
    }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = customPadingLeft)
        .clickable(onClick = onClickHandler)
        , horizontalArrangement = Arrangement.Start
        , verticalAlignment = Alignment.Top) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Status "3" gives a blue42 badge and any other value, including a missing one, gives
            // green17.
            Box(
                modifier = Modifier
                    .padding(top = 20.aDp)
                    .background(
                        color = if (data.status == "3") blue42 else green17,
                        shape = RoundedCornerShape(3.aDp)
                    )
                    .size(59.aDp),
                contentAlignment = Alignment.Center
            ) {
                // firstName is shown as given, without the default() fallback the other fields
                // use.
                Text(
                    text = data.firstName,
                    color = Color.White,
                    fontSize = 24.aSp,
                    fontWeight = FontWeight.Bold
                )
            }

            SpacerH(8.aDp)
        }


        Column(
            modifier = Modifier.padding(start = 20.aDp, top = 20.aDp, bottom = 20.aDp),
            verticalArrangement = Arrangement.spacedBy(12.aDp)
            ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = data.name.default(),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold,
                )
                // The pending tag appears for every status except "3", the same cases that get the
                // green badge.
                if (data.status != "3") {
                    SpacerW(10.aDp)
                    Text(
                        text = "待完善",
                        color = brown5B,
                        fontSize = 12.aSp,
                        modifier = Modifier
                            .drawBehind {
                                // drawBehind comes before padding in the chain, so the rounded
                                // yellow background covers the text plus its 9 by 3 dp padding;
                                // the 5 dp radius is converted to pixels inside the draw scope.
                                drawRoundRect(
                                    color = yellowF7,
                                    cornerRadius = CornerRadius(5.aDp.toPx(), 5.aDp.toPx())
                                )
                            }
                            .padding(horizontal = 9.aDp, vertical = 3.aDp)
                    )
                }
                // Takes the remaining width of the row, pushing the budget to its right end.
                SpacerWeight()
                Text(
                    text = "${data.budget.default("暂无价格")}",
                    color = redE8,
                    fontSize = 12.aSp,
                    fontWeight = FontWeight.Black
                )
            }
            Text(
                text = data.fromPhone.default("无联系方式"),
                color = gray60,
                fontSize = 12.aSp
            )
            Row(horizontalArrangement = Arrangement.Start
                , verticalAlignment = Alignment.Top) {
                // clip precedes background so the grey fill is rounded; the area tag stays between
                // 70 and 190 dp wide, and longer text is cut to one line with an ellipsis.
                CenterText(
                    text = data.intentionArea_Title.default("暂无区域"),
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(2.aDp))
                        .background(color = grayF0F3)
                        .sizeIn(minWidth = 70.aDp, maxWidth = 190.aDp)
                        .height(20.aDp)
                        .padding(horizontal = 9.aDp),
                    color = gray60,
                    fontSize = 12.aSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                SpacerW(5.aDp)

                // Unlike the area tag this one has only a 70 dp minimum, so it can take whatever
                // width is left in the row.
                CenterText(
                    text = data.itemId_Title.default("暂无小区"),
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(2.aDp))
                        .background(color = grayF0F3)
                        .sizeIn(minWidth = 70.aDp)
                        .height(20.aDp)
                        .padding(horizontal = 9.aDp),
                    color = gray60,
                    fontSize = 12.aSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "获客类型：",
                    color = Color.Black,
                    fontSize = 12.aSp
                )
                // The channel title is held to one line and ellipsized when it runs past the
                // available width.
                Text(
                    text = data.channel_Title.default("--"),
                    color = blue42,
                    fontSize = 12.aSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
