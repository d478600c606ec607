/*
 * Renders the detail page for one report. The screen composable reads the account from the
 * app-level view model and the report from a Hilt ReportDetailViewModel. It loads the report once
 * after a short delay, and loads it again when a child screen sets isToRefresh on the current back
 * stack entry. Once data is present, ReportDetailBrief draws a header card, and the report's state
 * then picks one of three bodies: an approval view for Checking and Timeout, a read-only view with
 * check info for Invalid, or a tab view with a bottom action bar for every other state.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import android.Manifest
import com.belterel.ihouseerpa.common.ext.writableArguments
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.grayF6
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.green17
import com.belterel.ihouseerpa.ui.theme.orangeFB
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import com.belterel.ihouseerpa.common.ext.FileType
import androidx.compose.foundation.lazy.LazyColumn
import com.belterel.ihouseerpa.ui.theme.grayAA
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import com.belterel.ihouseerpa.common.ui.MyScrollableTabRow
import com.belterel.ihouseerpa.common.ui.TabRowDefaults.tabIndicatorOffset

/**
 * Shows the report named by reportId. navController is used both to pop back and to read the
 * refresh flag that child screens leave on the back stack entry. The permission state, context and
 * coroutine scope created here are passed to the handlers built in the tab branch.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReportDetailScreen(
    navController: NavHostController,
    reportId: String
) {
    val systemUiController = rememberSystemUiController()
    // Set on every recomposition, so the status bar keeps dark icons over the white strip drawn
    // behind it.
    systemUiController.statusBarDarkContentEnabled = true
    val appViewModel = LocalIHouseERPAppViewModel.current
    // account may be null, so its userToken goes through default() before any request is made.
    val account by appViewModel.account.collectAsStateWithLifecycle()
    val reportDetailViewModel: ReportDetailViewModel = hiltViewModel()
    val loadingState = reportDetailViewModel.loadingState
    // The State object is kept as well as its delegated value because ReportStateHandler is given
    // the State itself rather than a snapshot of the data.
    val reportDetailState = reportDetailViewModel.data.collectAsStateWithLifecycle()
    val reportDetail by reportDetailState

    // 获取返回值，从子界面跳转回来时会收到这个值来标记当前详情页已处理业务，应更新状态
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    // Null when there is no entry or the key was never written; only an explicit true triggers the
    // reload below.
    val isToRefresh = currentBackStackEntry?.arguments?.getBoolean("isToRefresh")

    // 拨打电话需要权限
    val phonePermissionStateX = rememberPermissionState(Manifest.permission.CALL_PHONE)

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // 加载数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs each time the screen enters composition. Because
        // hiltViewModel is scoped to the back stack entry, coming back to this screen finds the
        // data already loaded and skips this request; the 300 ms delay runs before the load.
        if (reportDetail == null) {// 没有加载过数据才主动加载
            delay(300L)
            reportDetailViewModel.getReportDetail(
                account?.userToken.default(),
                reportId, null
            )
        }
    }
    // Keyed on the flag's value, so this runs on entry and again whenever the flag changes, but it
    // reloads only when the flag is true.
    LaunchedEffect(isToRefresh) {
        if (isToRefresh == true) {
            delay(300L)
            reportDetailViewModel.getReportDetail(account?.userToken.default(), reportId, null)
            // Resetting the flag to false means a later true from a child screen counts as a
            // change. If it stayed true, the effect key would never change again.
            coroutineScope.launch { currentBackStackEntry?.writableArguments?.putBoolean("isToRefresh", false) }// 刷新返回值
        }
    }

    // The white background is drawn before the system bar padding, so the areas behind the bars
    // are white while the content area is grayF6.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(grayF6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action only pops the back stack; the title is fixed.
        MyTopBar(modifier = Modifier.background(Color.White), title = "报备详情") { navController.popBackStack() }

        // Cross-fades over 400 ms whenever loadingState is replaced with a different value.
        Crossfade(targetState = loadingState, animationSpec = tween(400)) {
            // Only the two NoShow states replace the body. Any other LoadingState falls through to
            // the report view, so data already loaded stays visible while LoadingBottomSheet gets
            // the same state.
            when (it) {
                is LoadingState.FailNoShow ->
                    ErrorScreen(message = it.error, onClick = {})
                is LoadingState.LoadingNoShow ->
                    FullScreenPlaceholder()
                else -> {
                    // If no data has arrived yet in a state other than the two NoShow ones,
                    // nothing is drawn under the top bar.
                    reportDetail?.let { data ->
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            ReportDetailBrief(data)
                            // A null state is not matched by either named branch and lands in
                            // else, so it gets the tab view.
                            when (data.state) {
                                ReportState.Checking, ReportState.Timeout -> {
                                    // Only these two states get reject and pass actions, each
                                    // built from navController and the current data.
                                    ReportDetailContent(
                                        data = data,
                                        toRejectAction = NavigateToRejectScreen(navController, data),
                                        toPassAction = NavigateToPassScreen(navController, data)
                                    )
                                }
                                // Invalid reuses the same content with both actions null, and adds
                                // the check info list below it.
                                ReportState.Invalid -> {
                                    ReportDetailContent(data = data, toRejectAction = null, toPassAction = null)
                                    CheckInfoScreen(data)
                                }
                                else -> {
                                    // Each callback is built once per recomposition from the
                                    // objects in scope: the upload handler gets the view model,
                                    // the data State and reportId, and the contact handler gets
                                    // the phone permission state.
                                    ReportDetailTabContent(
                                        data = data,
                                        toEndAction = NavigateToEndScreen(navController, data),
                                        uploadAction = ReportStateHandler(reportDetailViewModel, reportDetailState, navController, reportId),
                                        contactAction = ReportPhoneCallHandler(phonePermissionStateX, context, reportDetailViewModel),
                                        attachmentClick = AttachmentListHandler(navController),
                                        syAction = NavigateToReceivedCommission(navController, data),
                                        addAmountAction = NavigateToAddCommission(navController, data),
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    // Emitted after the column and driven by the same loadingState, whichever branch the Crossfade
    // is showing.
    LoadingBottomSheet(loadingState)
}

/**
 * Picks a colour for the initial badge and a status image, then lays out a header 135 dp high. The
 * left side holds the badge and the name lines, and the top-right corner holds the image and the
 * creation time. followStatus "2" takes priority over the report state when choosing the colour
 * and image.
 */
@Composable
fun ReportDetailBrief(
    data: ReportDetail
) {
    // These defaults remain for Sign and PreCommission, which set only the colour. The final else
    // in the state switch also keeps blue42 but changes the image to bq_shz.
    var titleBackgroundColor = blue42
    var desImageId = R.mipmap.bq_yqy
    // This is a string comparison that runs before the state is looked at. A Valid report with
    // followStatus "2" therefore gets orangeFB and bq_gjzz, not green17 and bq_bbcg.
    if (data.followStatus == "2") {
        titleBackgroundColor = orangeFB
        desImageId = R.mipmap.bq_gjzz
    } else {
        when (data.state) {
            ReportState.Checking -> {
                titleBackgroundColor = blue42
                desImageId = R.mipmap.bq_shz
            }

            ReportState.Valid -> {
                titleBackgroundColor = green17
                desImageId = R.mipmap.bq_bbcg

            }

            ReportState.Invalid -> {
                titleBackgroundColor = orangeFB
                desImageId = R.mipmap.bq_wxbb

            }

            ReportState.Timeout, ReportState.VisitTimeout -> {
                titleBackgroundColor = gray60
                desImageId = R.mipmap.bq_shcs

            }

            ReportState.Visit -> {
                // Both branches assign the same pair, so a Visit report gets bq_ydf and green17
                // whatever visit_status holds.
                if (data.nodeStateInfo?.visit?.visit_status == "1") {
                    desImageId = R.mipmap.bq_ydf
                    titleBackgroundColor = green17
                } else {
                    desImageId = R.mipmap.bq_ydf
                    titleBackgroundColor = green17
                }
            }

            ReportState.Subscribe -> {
                desImageId = R.mipmap.bq_yrg
                titleBackgroundColor = green17
            }

            // Only the colour changes here; the image stays the default bq_yqy.
            ReportState.Sign -> {
                titleBackgroundColor = blue42

            }

            ReportState.PreCommission -> {
                titleBackgroundColor = blue42

            }

            ReportState.Payment -> {
                desImageId = R.mipmap.bq_qk
                titleBackgroundColor = blue42

            }

            ReportState.Commission -> {
                desImageId = R.mipmap.bq_jy
                titleBackgroundColor = blue42

            }

            else -> desImageId = R.mipmap.bq_shz
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(135.dp)
            .padding(start = customPadingLeft, end = customPadingRight)
    ) {

        Row(
            modifier = Modifier.padding(top = 29.aDp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box() {
                // Padding is applied before the background, so the coloured 50 aDp square sits 10
                // aDp below the row top and leaves a 10 aDp gap on its right.
                Box(
                    modifier = Modifier
                        .padding(top = 10.aDp, end = 10.aDp)
                        .background(color = titleBackgroundColor, shape = RoundedCornerShape(3.aDp))
                        .size(50.aDp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = data.firstName,
                        color = Color.White,
                        fontSize = 24.aSp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            // The fixed width of 175 aDp keeps long project names from running under the status
            // image on the right.
            Column(
                modifier = Modifier
                    .padding(start = 13.aDp, top = 10.aDp)
                    .width(175.aDp),
                verticalArrangement = Arrangement.spacedBy(12.aDp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Uses tgmc first, then xmmc, and "--" when both are null.
                val name = data.tgmc ?: data.xmmc ?: "--"
                Text(
                    text = name,
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                // A null or empty name or phone becomes an empty string, but the separator is
                // always shown. For example, name "A" with an empty phone renders as "A . ".
                Text(
                    text = "${if (data.name.isNullOrEmpty()) "" else data.name} . ${if (data.phone.isNullOrEmpty()) "" else data.phone}",

                    color = gray60,
                    fontSize = 12.aSp
                )
            }
        }

        // Pinned to the top-end corner of the 135 dp box, independently of the left row.
        Column(
            modifier = Modifier
                .padding(top = 12.aDp)
                .align( Alignment.TopEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(desImageId),
                contentDescription = null,
                modifier = Modifier.size(82.aDp)
            )

            Spacer(modifier = Modifier.height(6.aDp))
            // When createTime is null, the 6 aDp spacer is still laid out with no text below it.
            data.createTime?.let {
                Text(
                    text = it,
                    color = gray60,
                    fontSize = 10.aSp
                )
            }
        }
    }
}

/**
 * A ColumnScope extension, so that the tab card can take weight(1f) of the parent column. It
 * builds six tabs, each enabled by whether its node exists in nodeStateInfo, and shows the tab row
 * with the selected content. Below that, an action bar appears for eligible reports. The nullable
 * callbacks are wrapped so that a null one does nothing when its button is pressed.
 */
@Composable
fun ColumnScope.ReportDetailTabContent(
    data: ReportDetail,
    toEndAction: (() -> Unit)?,
    uploadAction: ((ReportState) -> Unit)?,
    contactAction: ((String) -> Unit)?,
    attachmentClick: ((List<FileType>) -> Unit)? = null,
    syAction: () -> Unit,
    addAmountAction: () -> Unit
) {
    // Tab order fixes the indices used by selectedIndex. The first tab is always available, and
    // each of the others is available only when its nodeStateInfo entry is non-null.
    val itemList = listOf(
        MyReportDetailTabItem("报备详情", true) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("到访时间", data.visitDate.default("--"))
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("人数", data.visitNum?.toString() ?: "-")
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("报备人", data.addName.default("--"))
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("报备人电话", data.addPhone.default("--"))
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("备注", data.remark.default("暂无备注"))
            }
        },
        MyReportDetailTabItem("到访", data.nodeStateInfo?.visit != null) {
            // The !! relies on this tab being disabled whenever visit is null, so its content runs
            // only after the tab could be selected. The same pattern is used for the tabs below.
            with(data.nodeStateInfo?.visit!!) {
                ReportVisitCard(this, attachmentClick)
            }
        },
        MyReportDetailTabItem("认购", data.nodeStateInfo?.subscribe != null) {
            with(data.nodeStateInfo?.subscribe!!) {
                ReportSubscribeCard(this, attachmentClick)
            }
        },
        MyReportDetailTabItem("签约", data.nodeStateInfo?.sign!= null) {
            // Each flag compares with true, so a null sy, fy, syBtn or fyBtn is treated as false.
            with(data.nodeStateInfo?.sign!!) {
                ReportSignCard(
                    data = this,
                    isHaveSyPermission = data.sy == true,
                    isHaveFyPermission = data.fy == true,
                    isCanToSy = data.syBtn == true,
                    syAmount = data.syAmount,
                    addAmount = data.addAmount,
                    isCanToFy = data.fyBtn == true,
                    syAction = syAction,
                    addAmountAction = addAmountAction,
                    attachmentClick=attachmentClick
                )
            }
        },

        MyReportDetailTabItem("全款", data.nodeStateInfo?.payment != null) {
            with(data.nodeStateInfo?.payment!!) {
                // The payment card gets the sign node as its first argument and the payment node
                // as data, so it can show details from both stages.
                ReportPaymentCard(
                    data.nodeStateInfo?.sign,
                    isHaveSyPermission = data.sy == true,
                    isHaveFyPermission = data.fy == true,
                    isCanToFy = data.fyBtn == true,
                    isCanToSy = data.syBtn == true,
                    syAmount = data.syAmount,
                    addAmount = data.addAmount,
                    syAction = syAction,
                    addAmountAction = addAmountAction,
                    data = this,
                    attachmentClick= attachmentClick
                )
            }
        },
        MyReportDetailTabItem("已结佣", data.nodeStateInfo?.commissionData != null) {
            // The commission card follows the same pattern as the payment card: the sign node
            // first, and commissionData as data.
            with(data.nodeStateInfo?.commissionData!!) {
                ReportCommissionCard(
                    data.nodeStateInfo?.sign,
                    isHaveSyPermission = data.sy == true,
                    isHaveFyPermission = data.fy == true,
                    isCanToFy = data.fyBtn == true,
                    isCanToSy = data.syBtn == true,
                    syAmount = data.syAmount,
                    addAmount = data.addAmount,
                    syAction = syAction,
                    addAmountAction = addAmountAction,
                    data = this,
                    attachmentClick=attachmentClick
                )
            }
        }
    )
    // Starts at 0, which is always an available tab. rememberSaveable keeps the choice across
    // recreation, and it is not keyed on data, so a reload keeps the same tab selected.
    var selectedIndex by rememberSaveable {
        mutableStateOf(0)
    }
    // weight(1f) gives the card all column height left after the header, leaving the bottom bar at
    // its own height.
    Box(
        Modifier
            .weight(1f),
        Alignment.TopStart
    ) {
        // Modifier order builds the card: outer margins first, then the rounded clip, the white
        // fill, and inner padding inside the fill.
        Box(
            Modifier

                .padding(
                    start = 10.aDp,
                    end = 10.aDp,
                    top = 10.aDp,
                    bottom = 20.aDp
                )
                .clip(RoundedCornerShape(10.aDp))
                .background(Color.White)
                .padding(customPadingLeft),
            Alignment.TopStart


        ) {

            MyReportDetailScrollableTabRow(
                itemList,
                selectedIndex, {
                    selectedIndex = it
                })
        }

    }
    // The bar needs steps to be exactly true, so null hides it, and followStatus must differ from
    // "2". That is the same value that switches the header to orange. For example, steps true with
    // followStatus "2" shows no bar.
    if (data.steps==true && data.followStatus!="2") {
        ReportDetailBottomBar(
            currentState = data.state,
            toEndAction = { toEndAction?.invoke() },
            uploadAction = { data.state?.let { uploadAction?.invoke(it) } },
            contactAction = { contactAction?.invoke(data.phone.default()) })
    }


}

/**
 * 一行：左侧固定宽度的标签，右侧为内容
 */
@Composable
fun ReportDetailContentItem(prefix: String, data: String) {
    // The label column is fixed at 100 aDp, so values line up across rows; the value takes the
    // remaining width and wraps there.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = prefix,
            modifier = Modifier.width(100.aDp),
            color = grayAA,
            fontSize = 14.aSp,
        )

        Text(
            text = data,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 14.aSp
        )
    }
}

@Composable
fun CheckInfoScreen(data: ReportDetail) {
    // Holds a single item. fillMaxSize takes whatever space the parent column leaves after the
    // detail content.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            // CheckInfoItemContent(data) returns something that is invoked at once with this
            // item's scope as its argument.
            CheckInfoItemContent(data)(this)
        }
    }
}

@Composable
fun MyReportDetailScrollableTabRow(
    items: List<MyReportDetailTabItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    // Stacks the tab row and, under it, the content of the selected tab.
    Column(
        modifier = Modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // With edgePadding 0, the first tab starts at the card's inner edge, and wrapContentWidth
        // keeps the row no wider than its tabs.
        MyScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.wrapContentWidth(),
            backgroundColor = Color.White,
            contentColor = blue42,
            edgePadding = 0.aDp,
            indicator = { tabPositions ->
                // Short underline centred at the bottom of the selected tab
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The underline is 40 aDp wide and 3 dp high; the height uses dp rather than
                    // aDp.
                    Divider(
                        modifier = Modifier.width(40.aDp).height(3.dp),
                        color = blue42
                    )
                }
            }
        ) {
            items.forEachIndexed { index, tabItem ->
                val selected = selectedIndex == index
                // Unavailable tabs are drawn grey and also disabled, so tapping them never calls
                // onSelect. The selected tab always uses blue42.
                val color = if (tabItem.isAvailable) {
                    Color.Black
                } else {
                    grayAA
                }
                Tab(
                    selected = selected,
                    onClick = { onSelect(index) },
                    enabled = tabItem.isAvailable,
                    selectedContentColor = blue42,
                    unselectedContentColor = color
                ) {
                    ReportDetailTabItemContent(tabItem)
                }
            }
        }
        // Only the selected tab's content is composed, and selectedIndex must be within items.
        items[selectedIndex].content.invoke()
    }
}

/**
 * Chooses the bottom toolbar from the report state. Each label names the stage that follows the
 * current one in the tab order: Valid uploads for 到访, Visit for 认购, Subscribe for 签约, Sign for 全款,
 * and Payment for 结佣.
 */
@Composable
fun ReportDetailBottomBar(
    currentState: ReportState?,
    toEndAction: () -> Unit,
    uploadAction: () -> Unit,
    contactAction: () -> Unit,
) {
    // A null state, or any state without a branch here, such as Checking, Invalid or Commission,
    // draws no toolbar at all.
    when (currentState) {
        // Every branch passes the same three actions; only the upload label and whether
        // the end button shows differ by state.
        ReportState.Valid -> {
            ReportDetailEditToolBar(
                uploadText = "到访附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = false
            )
        }

        ReportState.Payment -> {
            ReportDetailEditToolBar(
                uploadText = "结佣附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = false
            )
        }

        // Visit and Subscribe are the only states that show the end button.
        ReportState.Visit -> {
            ReportDetailEditToolBar(
                uploadText = "认购附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = true
            )
        }

        ReportState.Subscribe -> {
            ReportDetailEditToolBar(
                uploadText = "签约附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = true
            )
        }

        ReportState.Sign -> {
            ReportDetailEditToolBar(
                uploadText = "全款附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = false
            )
        }

        else -> {}
    }
}
