/*
 * Shows a paged report list for the given selectType, using the Hilt-provided ReportViewModel and
 * the account from the app-wide view model. The view model's flows are collected as Compose state.
 * refreshState then picks, through a crossfade, between a placeholder, an error screen with retry
 * and the list content. A one-time launch effect starts the first load with the session token.
 * Load failures go back into the view model as pending errors, which the composable shows one at a
 * time in the bottom message bar and then removes from the view model.
 */
package com.belterel.ihouseerpa.reportaudit.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.observeAsState
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.navigation.getReportDetailScreenRoute
import com.belterel.ihouseerpa.report.ui.ReportScreenContent
import com.belterel.ihouseerpa.report.ui.ReportTopAppBar
import com.belterel.ihouseerpa.report.viewmodel.ReportViewModel
import kotlinx.coroutines.delay

@Composable
fun ReportCheckScreen(
    navController: NavController,
    selectType: String,
) {
    // The view model is scoped to the current ViewModelStoreOwner rather than to the composition,
    // so flags such as hadInitRefresh outlive recompositions of this screen.
    val reportViewModel = hiltViewModel<ReportViewModel>()
    val nodeItems by reportViewModel.nodeDataList.collectAsStateWithLifecycle()
    val reportDataFlows by reportViewModel.pagingDatas.collectAsStateWithLifecycle()
    // Each paging flow gets its own LazyPagingItems on every recomposition.
    // collectAsLazyPagingItems is remembered by call position, so index i of reportItems always
    // pairs with index i of pagingDatas.
    val reportItems = reportDataFlows.map { it.collectAsLazyPagingItems() }
    val reportState by reportViewModel.reportStates.collectAsStateWithLifecycle()
    val reportListState by reportViewModel.listState.collectAsStateWithLifecycle()
    val selectedIndex by reportViewModel.selectedIndexState.collectAsStateWithLifecycle()
    val viewModel = LocalIHouseERPAppViewModel.current
    val sessionData by viewModel.account.collectAsStateWithLifecycle()
    val fetchState by reportViewModel.refreshState.collectAsStateWithLifecycle()
    val errorMessage by reportViewModel.willShowErrorMessages.observeAsState(listOf())
    val myMessageBarState = rememberMyMessageBarState()
    val isShowAddButton = remember {
        mutableStateOf(false)
    }

    // 初次启动时  如果没有加载过数据 则执行加载
    LaunchedEffect(Unit) {
        // Skips the load when the view model already records an initial refresh, so re-entering
        // composition does not reload data it already holds.
        if (!reportViewModel.hadInitRefresh) {
            delay(300)
            // sessionData is read through its State after the 300 ms delay, so the token sent is
            // the account value current at that moment.
            reportViewModel.refresh(sessionData?.userToken ?: "", selectType, viewModel.tag)
        }
    }

    // statusBarsPadding consumes the status-bar inset for its descendants, so the same modifier on
    // the top bar and the inner column below adds no further space.
    Column (modifier = Modifier.statusBarsPadding()) {
        MyTopBar(modifier = Modifier.statusBarsPadding(),
            title =  if (selectType == "1") "我的新房报备" else "新房报备审核",
            onBack = { navController.popBackStack() } )

        MyContentWithMessageBar(
            messageBarState = myMessageBarState,
            messageBarPosition = MessageBarPosition.BOTTOM,
            errorMaxLines = 3,
        ) {
            // During the 400 ms fade, both the outgoing and incoming states are composed, each
            // through the lambda parameter rather than fetchState.
            Crossfade(
                targetState = fetchState,
                animationSpec = tween(400),
            ) {
                when (it) {
                    is LoadingState.Loading, LoadingState.Init -> {
                        FullScreenPlaceholder()
                    }
                    is LoadingState.Fail -> {
                        ErrorScreen(message = it.error) {
                            // Retry repeats the initial refresh with the current token. A new Fail
                            // state again reaches the error-reporting effect at the end.
                            reportViewModel.refresh(sessionData?.userToken ?: "", selectType, viewModel.tag)
                            isShowAddButton.value = true
                        }
                    }
                    is LoadingState.Success -> {
                        isShowAddButton.value = true
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .statusBarsPadding()
                                ) {
                            ReportTopAppBar {

                                // 跳转到搜索页面
                                navController.navigate("reportSearchScreenRoute")
                            }
                            // Receives the outer fetchState rather than the crossfade parameter,
                            // so even during a fade it sees the newest state.
                            ReportScreenContent(
                                viewModel = reportViewModel,
                                token = sessionData?.userToken ?: "",
                                selectType = selectType,
                                fetchState,
                                nodeItems,
                                reportItems,
                                reportListState,
                                reportState,
                                selectedIndex,
                                onClick = {
                                    navController.navigate(getReportDetailScreenRoute(it.id ?: ""))
                                },
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // 待展示的错误信息
    if (errorMessage.isNotEmpty()) {
        // 展示提示信息
        val errorMessages = remember(errorMessage) {
            // Keyed on the pending list, so the first message is read again whenever the list
            // changes.
            errorMessage.first()
        }

        // 在消息栏中展示
        myMessageBarState.addError(errorMessages)

        // 已展示错误信息，移除
        reportViewModel.showError(errorMessages)
    }

    // 加载失败时
    LaunchedEffect(key1 = fetchState) {
        // Restarts whenever fetchState changes. Only a Fail value is passed to addError, which
        // feeds the pending list observed as errorMessage, so each failure also appears in the
        // message bar.
        val fail = fetchState as? LoadingState.Fail
        if (fail != null) {
            // 上报错误
            reportViewModel.addError(fail.error)
        }
    }


}
