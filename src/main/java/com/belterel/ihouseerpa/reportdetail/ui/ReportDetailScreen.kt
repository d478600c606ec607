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

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ReportDetailScreen(
    navController: NavHostController,
    reportId: String
) {
    val systemUiController = rememberSystemUiController()
    // This runs on every recomposition, which keeps dark status bar icons over the white top area.
    systemUiController.statusBarDarkContentEnabled = true
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account by appViewModel.account.collectAsStateWithLifecycle()
    val reportDetailViewModel: ReportDetailViewModel = hiltViewModel()
    val loadingState = reportDetailViewModel.loadingState
    val reportDetailState = reportDetailViewModel.data.collectAsStateWithLifecycle()
    val reportDetail by reportDetailState

    // 获取返回值，从子界面跳转回来时会收到这个值来标记当前详情页已处理业务，应更新状态
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    val isToRefresh = currentBackStackEntry?.arguments?.getBoolean("isToRefresh")

    // 拨打电话需要权限
    val phonePermissionStateX = rememberPermissionState(Manifest.permission.CALL_PHONE)

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // 加载数据
    LaunchedEffect(Unit) {
        // The initial load is skipped when data is already present, for example when returning
        // from a child screen while the view model has been kept. Both loads wait 300 ms before
        // fetching.
        if (reportDetail == null) {// 没有加载过数据才主动加载
            delay(300L)
            // A null account token is replaced by default() before the call rather than skipping
            // the request.
            reportDetailViewModel.getReportDetail(
                account?.userToken.default(),
                reportId, null
            )
        }
    }
    // Keyed on the flag read from the current back stack entry's arguments, so it re-runs when a
    // child screen sets it to true and this entry becomes current again. After reloading, the flag
    // is written back to false, so the same entry does not trigger another reload later.
    LaunchedEffect(isToRefresh) {
        if (isToRefresh == true) {
            delay(300L)
            reportDetailViewModel.getReportDetail(account?.userToken.default(), reportId, null)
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
        MyTopBar(modifier = Modifier.background(Color.White), title = "报备详情") { navController.popBackStack() }

        // Only the two "NoShow" states replace the body, with an error screen or a placeholder.
        // Every other state keeps showing the last loaded detail, and LoadingBottomSheet below
        // overlays progress for those states.
        Crossfade(targetState = loadingState, animationSpec = tween(400)) {
            when (it) {
                is LoadingState.FailNoShow ->
                    ErrorScreen(message = it.error, onClick = {})
                is LoadingState.LoadingNoShow ->
                    FullScreenPlaceholder()
                else -> {
                    // Nothing is drawn until the first detail arrives, even when the state is
                    // neither loading nor failed.
                    reportDetail?.let { data ->
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            ReportDetailBrief(data)
                            // The report state picks the layout. Checking and Timeout give the two
                            // action buttons, edit and visit. Invalid gives read-only content plus
                            // the check info. Any other state gives the tabbed view.
                            when (data.state) {
                                ReportState.Checking, ReportState.Timeout -> {
                                    ReportDetailContent(
                                        data = data,
                                        toRejectAction = NavigateToRejectScreen(navController, data),
                                        toPassAction = NavigateToPassScreen(navController, data)
                                    )
                                }
                                ReportState.Invalid -> {
                                    // Passing null for both callbacks gives content with no
                                    // actions for an invalid report.
                                    ReportDetailContent(data = data, toRejectAction = null, toPassAction = null)
                                    CheckInfoScreen(data)
                                }
                                else -> {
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

    LoadingBottomSheet(loadingState)
}
