/*
 * Shows a paged list of acquisition records and a second page for picking a consultant for one of
 * them. AssignAcquisitionScreen reads paging and query state from AcquisitionViewModel and passes
 * it down to AssignAcquisitionMainScreen. The main screen turns search, tab and chip choices into
 * new AcquisitionQueryCondition copies and sends each one to initOrResetLoading. When the assign
 * button on a card is tapped, the item's id is stored and the nested host moves to the consultant
 * route. That route's success callback comes from AssignAcquisitionRefreshDelay, built on this
 * screen's coroutine scope. FilterChips and AcquisitionItemCard keep no state of their own and
 * report taps only through their callbacks.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.ExperimentalAnimationApi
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.acquisition.model.AcquisitionQueryCondition
import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel
import com.belterel.ihouseerpa.acquisition.model.tabTitles
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.IHouseRERPScrollableTabRow
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.ui.search.AnimationSearchBar
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueEB
import com.belterel.ihouseerpa.ui.theme.brown51
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF0F3
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.redE8
import kotlinx.coroutines.delay

/**
 * Hosts two routes in a nested navigation host and connects each to the view model. The list route
 * passes model calls down as lambdas, so AssignAcquisitionMainScreen never touches the model
 * directly.
 */
@OptIn( ExperimentalAnimationApi::class)
@Composable
fun AssignAcquisitionScreen(
    navController: NavController,
    model: AcquisitionViewModel = hiltViewModel()
) {
    // This controller is separate from the outer navController. The two inner routes navigate with
    // it, while onBack on the list pops the outer controller and leaves this whole screen.
    val subNavController = rememberAnimatedNavController()

    // These five values are read from the model on each composition and handed down as plain
    // arguments, so the main screen keeps no copy of its own.
    val hadInit = model.hadInit
    val refreshState = model.refreshState
    val pagingInitUiState = model.pagingInitUiState
    val pagingDataState = model.pagingDataState
    val queryCondition = model.queryCondition


    // rememberSaveable keeps the chosen id across configuration changes. It stays empty until a
    // card's assign button sets it in onClick, which runs before the navigate call. The consultant
    // route therefore reads the id of the last tapped item.
    var chooseId by rememberSaveable { mutableStateOf("") }
    // This scope is tied to this composable, so any coroutine launched in it is cancelled once the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // "Main" is the start route, so the list appears first and the consultant page is only
        // reached through onClick.
        MyAnimatedNavHost(subNavController, "Main")
        {
            composable("Main") {
                AssignAcquisitionMainScreen(
                    navController = navController,
                    hadInit = hadInit,
                    refreshState = refreshState,
                    pagingInitUiState = pagingInitUiState,
                    pagingDataState = pagingDataState,
                    queryCondition = queryCondition,
                    initOrResetLoading = { model.initOrResetLoading(it) },
                    onRefresh = { model.refresh() },
                    loadMore = { model.loadMore(it) },
                    onBack = { navController.popBackStack() },
                    onClick = {
                        chooseId = it.id.default()
                        subNavController.navigate("chooseConsultant")
                    }
                )
            }
            // chooseId is read when this route composes. Because onClick assigns it before
            // navigating, the id is already set here.
            composable(route = "chooseConsultant") {
                // The consultant page gets subNavController, so its own navigation moves between
                // these two routes and not the outer stack.
                AssignAcquisitionConsultantScreen(
                    navController = subNavController,
                    id = chooseId,
                    onSuccess = AssignAcquisitionRefreshDelay(scope, model)
                )
            }
        }
    }



}

/**
 * Renders the search bar, channel tabs, type chips and paged list. Every filter change copies
 * queryCondition with one field replaced, so the other filters carry over. For example, picking
 * chip 2 after searching "abc" keeps queryString "abc".
 */
@Composable
fun AssignAcquisitionMainScreen(
    navController: NavController,
    hadInit: Boolean,
    refreshState: LoadingState,
    pagingInitUiState: MyPagingInitUiState,
    pagingDataState: MyPagingDataState<AcquisitionItem>,
    queryCondition: AcquisitionQueryCondition,
    initOrResetLoading: (condition: AcquisitionQueryCondition) -> Unit,
    onRefresh: () -> Unit,
    loadMore: (Boolean) -> Unit,
    onBack: () -> Unit,
    onClick: (AcquisitionItem) -> Unit
) {

    // The account can be null. The token and userId built from it fall back through default() in
    // that case.
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()

    // Holds the text as the user types. Only toSearch turns it into a query, so typing alone does
    // not reload the list.
    var key by rememberSaveable { mutableStateOf("") }

    // LaunchedEffect(Unit) runs each time this route enters composition, including on return from
    // the consultant page. The hadInit check skips the first load once the model reports it has
    // loaded. Otherwise the effect waits 300 ms and starts loading.
    LaunchedEffect(Unit) {
        if (hadInit) return@LaunchedEffect
        delay(300)
        // The first query is a fresh condition that sets only token and userId, so every other
        // field keeps the default from AcquisitionQueryCondition.
        initOrResetLoading(
            AcquisitionQueryCondition(
                token = account?.userToken.default(),
                userId = account?.userId.default()
            )
        )
    }


    // refreshState is passed as the scaffold's loading state, so the scaffold shows the model's
    // refresh progress over the content.
    HTScaffold (
        modifier =Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding(),
        loadingState = refreshState,
        onBack = onBack
    ){
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            MyTopBar(title = "分配获客", onBack = onBack)
            // toSearch gets the submitted text and replaces only queryString. An empty submission
            // therefore still resets the list with the current channel and type.
            AnimationSearchBar(
                value = key,
                placeholder = "输入关键字搜索",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.aDp, start = 15.aDp, end = 15.aDp),
                onValueChange = {
                    key = it
                },
                toSearch={
                    initOrResetLoading(queryCondition.copy(queryString = it))
                }
            )
            // The selected tab is channel.first. A selection stores the tab index both as the Int
            // and as its string form, e.g. tab 2 becomes Pair(2, "2").
            IHouseRERPScrollableTabRow(
                selectedIndex = queryCondition.channel.first,
                tabTitles=tabTitles,
                edgePadding =customPadingLeft ,
                contentPadding =PaddingValues(horizontal = 15.aDp),

                onSelected={
                    initOrResetLoading(queryCondition.copy(channel = Pair(it, it.toString())))
                }
            )
            // The chip highlight follows type.first, and a tap replaces the whole type pair with
            // the chip's own pair.
            FilterChips(
                filterIndex = queryCondition.type.first,
                onSelected = { pair ->
                    initOrResetLoading(queryCondition.copy(type = pair))
                }
            )

            // onInit reuses queryCondition, so it keeps the keyword, channel and type, and takes
            // token and userId from the current account.
            MyPagingScreen(
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                initOrResetLoading = {
                    initOrResetLoading(
                        queryCondition.copy(
                            token = account?.userToken.default(),
                            userId = account?.userId.default()
                        )
                    )
                },
                onRefresh = onRefresh,
                loadMore = loadMore,
                itemContent = { acquisitionItem ->
                    AcquisitionItemCard(
                        data = acquisitionItem,
                        isToAssign = true,
                        toAssignAction = {
                           onClick(acquisitionItem)
                        }
                )
                },
            )
        }
    }
}


/**
 * Draws three fixed chips for type indices 1, 2 and 3. A chip is selected only when filterIndex
 * equals its index, so any other value (0, for example) leaves all three unselected. Tapping the
 * chip that is already selected sends the same pair again instead of clearing it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChips(
    filterIndex: Int,
    onSelected:(pair:Pair<Int, String>)->Unit
) {
    Row(
        modifier = Modifier
            .padding(
                top = 10.aDp , start = customPadingLeft, end = customPadingRight, bottom =0.aDp
            ),
        horizontalArrangement = Arrangement.spacedBy(11.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One colour set shared by all three chips: grayF6 and black when unselected, blueEB and
        // blue42 when selected.
        val fileChipColors = ChipDefaults.filterChipColors(
            backgroundColor=grayF6,
            contentColor=Color.Black,
            selectedBackgroundColor=blueEB,
            selectedContentColor=blue42
        )
        FilterChip(
            selected = filterIndex==1,
            onClick = {
                onSelected(Pair(1,"1"))
            },
            colors=fileChipColors,
        ) {
            // Chip content comes from a shared composable lambda run in the chip's RowScope. The
            // two chips below work the same way.
            ComposableSingletonsAssignAcquisitionScreen.lambda_1(this)
        }

        FilterChip(
            selected = filterIndex==2,
            onClick = {
                onSelected(Pair(2,"2"))
            },
            colors=fileChipColors,
        ) {
            ComposableSingletonsAssignAcquisitionScreen.lambda_2(this)
        }

        FilterChip(
            selected = filterIndex==3,
            onClick = {
                onSelected(Pair(3,"3"))
            },
            colors=fileChipColors,
        ) {
            ComposableSingletonsAssignAcquisitionScreen.lambda_3(this)
        }



    }
}

/**
 * 获客项
 *
 * @param data 数据
 * @param isToAssign 是否显示分配按钮
 * @param toAssignAction 分配回调
 */
@Composable
fun AcquisitionItemCard(
    data: AcquisitionItem,
    isToAssign: Boolean,
    toAssignAction: () -> Unit,
) {

    // The card is a row with two columns. The left column holds a badge and the status text. The
    // right column holds name, budget, contact, area, community, channel, consultant and the
    // optional assign button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = customPadingLeft),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 方块
            Box(
                modifier = Modifier
                    .padding(top = 20.aDp)
                    .background(blue42, RoundedCornerShape(3.aDp))
                    .size(59.aDp),
                contentAlignment = Alignment.Center
            ) {

                // firstName is shown in the 59 dp square badge, in bold white on blue42.
                Text(
                    text = data.firstName,
                    color = Color.White,
                    fontSize = 24.aSp,
                    fontWeight = FontWeight.Bold
                )

            }
            // The status text below turns redE8 only when status equals "4". Any other value,
            // including null, uses gray60. A missing status_Title shows as an empty string.
            SpacerH(height = 8.aDp)
            // 底部流水状态
            Text(
                text = data.status_Title.default(""),
                color = if (data.status == "4") redE8 else gray60,
                fontSize = 12.aSp,
                fontWeight = FontWeight.Black,
            )
        }

        // The top and bottom padding of 20 dp sets the card's vertical spacing. The 12 dp spacedBy
        // puts a gap between the rows inside.
        Column(
            modifier = Modifier
                .padding(start = 20.aDp,
                    top = 20.aDp,
                    bottom = 20.aDp
                ),
            verticalArrangement = Arrangement.spacedBy(12.aDp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 姓名
               Text(
                    text = data.name.default(),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )

                // The weighted spacer pushes the budget to the right end of the name row.
                SpacerWeight()

                // A missing budget shows placeholder text in place of the price, in the same red.
                Text(
                    text = data.budget.default("暂无价格"),
                    color = redE8,
                    fontSize = 12.aSp,
                    fontWeight = FontWeight.Black
                )
            }

            //联系方式
            Text(
                text = data.fromPhone.default("无联系方式"),
                color = gray60,
                fontSize = 12.aSp,
            )

            //意向
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                //区域
                CenterText(
                    text = data.intentionArea_Title.default("暂无区域"),
                    color = gray60,
                    fontSize = 12.aSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.aDp))
                        .background(grayF0F3)
                        .sizeIn(minWidth = 70.aDp, maxWidth = 190.aDp)
                        .height(20.aDp)
                        .padding(horizontal = 9.aDp)
                )

                // The area tag has a 190 dp width cap and ellipsizes past it. The community tag
                // after it has only a 70 dp minimum, so a long name can fill the rest of the row.
                SpacerW(width = 5.aDp)
                //小区
               CenterText(
                   text = data.itemId_Title.default("暂无小区"),
                   color = gray60,
                   fontSize = 12.aSp,
                   overflow = TextOverflow.Ellipsis,
                   maxLines = 1,
                   modifier = Modifier
                       .clip(RoundedCornerShape(2.aDp))
                       .background(grayF0F3)
                       .sizeIn(minWidth = 70.aDp)
                       .height(20.aDp)
                       .padding(horizontal = 9.aDp)
                )
            }

            //获客类型
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The label and value sit side by side. Only the value is limited to one
                // ellipsized line.
                Text(
                    text = "获客类型：",
                    color =Color.Black,
                    fontSize = 12.aSp,
                )

                // A missing channel_Title shows "--".
                Text(
                    text = data.channel_Title.default("--"),
                    color =blue42,
                    fontSize = 12.aSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The consultant row appears only when sysUserId_Title is non-null and not blank.
            // fpDate is drawn only inside this row, so a card with no consultant shows no date.
            if (data.sysUserId_Title.isNullOrBlank().not()){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Box stacks the label over the image. The 24 dp start padding on the text
                    // places it to the right of the icon's leftmost 24 dp.
                    Box(
                        modifier = Modifier, contentAlignment = Alignment.CenterStart
                    ) {

                        Image(
                            painter = painterResource(id = R.mipmap.bq_ky),
                            contentDescription = null,
                            modifier = Modifier
                                .height(24.aDp),
                            contentScale = ContentScale.Fit
                        )


                        // The prefix is joined to the name. The "--" fallback cannot show here,
                        // because the surrounding check already requires a non-blank name.
                        Text(
                            text="严选顾问："+data.sysUserId_Title.default("--"),
                            modifier=Modifier.padding(start = 24.aDp),
                            color =brown51,
                            fontSize = 12.aSp,
                            maxLines = 1,
                        )

                    }
                    // The weighted spacer pushes the date to the right end of the consultant row.
                    SpacerWeight()

                    //时间
                    Text(
                        text = data.fpDate.default("--"),
                        color =grayAA,
                        fontSize = 10.aSp,
                        maxLines = 1,
                    )
                }
            }

            // The assign button appears only when isToAssign is true and type equals "1".
            // Otherwise toAssignAction can never be called from this card.
            if (isToAssign&&data.type=="1") {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The leading weighted spacer right-aligns the button.
                    SpacerWeight()
                    Button(
                        onClick = toAssignAction,
                    ) {
                        // The button label comes from a shared composable lambda run in the
                        // button's RowScope.
                        ComposableSingletonsAssignAcquisitionScreen.lambda_4(this)
                    }
                }
            }
        }
    }
}
