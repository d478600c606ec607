/*
 * Renders the client detail screen for each first-load state of the paging data, choosing between
 * nothing, a placeholder, an empty screen, an error screen or the loaded content. The constructor
 * holds the paging state, view model, account, client id, navigation and bottom-sheet handles.
 * Each branch hands some of these to small action objects that serve as click or refresh
 * callbacks. When data is loaded, a swipe-refreshable list sits above a bottom toolbar whose
 * buttons open the sheet, navigate to the follow or viewing forms, or show the phone number.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import android.Manifest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ui.EmptyScreen
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.loginin.model.Account

import kotlinx.coroutines.CoroutineScope

class ClientDetailInitStateContent(
    private val pagingState: MyPagingDataState<ClientDetail.Item>,
    private val viewModel: ClientDetailViewModel,
    private val accountDelegate: State<Account?>,
    private val id: String,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(it: MyPagingInitUiState) {
        // The Init branch emits no UI, so the screen stays blank until the state changes.
        when (it) {
            // 初始状态
            is MyPagingInitUiState.Init -> {

            }

            is MyPagingInitUiState.FirstLoading -> FullScreenPlaceholder()

            is MyPagingInitUiState.Empty ->
                EmptyScreen(onClick = ResetLoadingWithToken(viewModel, accountDelegate))

            is MyPagingInitUiState.FirstLoadError ->
                ErrorScreen(
                    message = pagingState.refreshError,
                    onClick = ResetLoadingWithId(viewModel, id, accountDelegate)
                )

            is MyPagingInitUiState.HadDate -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // LocalContext can only be read inside composition, so it is taken here and
                    // passed to ViewPhoneAction.
                    val context = LocalContext.current
                    // call permission
                    val callPermissionState = rememberPermissionState(Manifest.permission.CALL_PHONE)
                    // A new SwipeRefreshState is built on each recomposition from
                    // pagingState.isRefreshing, so the indicator follows the paging state instead
                    // of keeping its own.
                    val state = SwipeRefreshState(pagingState.isRefreshing)
                    // The weight of 1f gives the list all height left in the Column, which keeps
                    // the toolbar pinned at the bottom.
                    SwipeRefresh(
                        state = state,
                        onRefresh = ClientDetailRefreshAction(viewModel),
                        modifier = Modifier.weight(1f),
                        content = {
                            ClientDetailListContent(pagingState, navController, id)()
                        }
                    )
                    // The four actions are passed by position, so their order must match the
                    // toolbar's parameters.
                    ClientDetailBottomToolBar(
                        ShowSheetAction(scope, sheetState),
                        NavigateToAddFollow(navController, id),
                        NavigateToAddViewing(navController, id),
                        ViewPhoneAction(
                            pagingState, callPermissionState,
                            context, viewModel, accountDelegate
                        )
                    )
                }
            }
        }
    }
}
