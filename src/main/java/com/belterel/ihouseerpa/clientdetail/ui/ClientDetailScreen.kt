/*
 * Shows the detail page for the client identified by id, using a ClientDetailViewModel obtained
 * through Hilt and the account held by the app-wide view model. Two launched effects choose
 * between a first load and a refresh. The body crossfades between content for each main state of
 * the view model. A "more" bottom sheet is built from the first loaded item, and two loading
 * sheets are layered on top.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.navigation.getCreateClientChooseScreenRoute
import com.belterel.ihouseerpa.navigation.getCreateClientScreenRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ClientDetailScreen(navController: NavController, id: String) {
    // The view model outlives recompositions and returns to this destination, so its main state
    // shows whether data was already loaded.
    val viewModel = hiltViewModel<ClientDetailViewModel>()
    val mainState = viewModel.mainState
    val pagingState = viewModel.pagingState
    val refreshState = viewModel.refreshState

    val messageBarState = rememberMyMessageBarState()
    val isShowMoreSheet = remember { mutableStateOf(false) }
    // Starts hidden and skips the half-expanded stop, so the sheet is either closed or fully open.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Resolves to false when there is no back stack entry, no arguments bundle, or no such key.
    val isToRefresh = backStackEntry?.arguments?.getBoolean("isToRefresh")?:false
    val appViewModel = LocalIHouseERPAppViewModel.current
    val account = appViewModel.account.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        // Skips the first load if the view model has already left Init, or if the refresh effect
        // below will handle loading.
        if (viewModel.mainState != MyPagingInitUiState.Init || isToRefresh) return@LaunchedEffect
        delay(300)
        // Without a signed-in account the token falls back to the default string, and the id
        // becomes the paging key.
        viewModel.resetLoading(account.value?.userToken ?: "",
            newKey = id)
    }

    // Keyed on the flag, so this runs again each time a screen returning here sets it to true.
    // The flag is then removed from the current back stack entry so the refresh is not repeated.
    LaunchedEffect(isToRefresh) {
        if (!isToRefresh) return@LaunchedEffect
        delay(300)
        viewModel.refresh()
        // Launched in the composable's scope rather than the effect's, so clearing the flag is not
        // cut short if the effect's key changes.
        scope.launch {
            ClearRefreshArgument(backStackEntry)()
        }
    }

    MyContentWithMessageBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        messageBarState = messageBarState,
        messageBarPosition = MessageBarPosition.BOTTOM,
        errorMaxLines = 3) {
        Column(Modifier.fillMaxSize()) {
            MyTopBar(
                title = "客源详情",
                onBack = PopBackStackAction(navController)
            )
            // Each change of main state fades over 400 ms; the content builder receives the target
            // state.
            Crossfade(targetState = mainState, animationSpec = tween(400)) {
                ClientDetailInitStateContent(pagingState, viewModel, account, id, navController, scope, bottomSheetState)(it)
            }
        }
    }

    // 展示更多 dialog
    pagingState.items.firstOrNull()?.let {
        // A null permission counts as disabled, the same as false.
        val isSetEnabled = it.editPermission == true
        // Only a status of exactly "1" passes true as isAble; any other value, including null,
        // passes false.
        val isConfirmToInvalid = it.status == "1"
        val isShowChangeEntrustSheet = it.movePermission == true
        // Move navigates with the item captured here, and its id goes through default(). Toggling
        // validity does not act directly: it sets a confirmation loading state whose message
        // depends on the chosen value, whose dismiss resets the state, and whose action performs
        // the change with the current account.
        ClientDetailMoreBottomSheet(
            bottomSheetState = bottomSheetState,
            isEditEnabed = isSetEnabled,
            isAble = isConfirmToInvalid,
            isMoveEnabed = isShowChangeEntrustSheet,
            editAction = {
                pagingState.items.firstOrNull()?.let {
                    // Reads the first item again at click time and passes it into the edit route
                    // serialized as JSON.
                    navController.navigate(getCreateClientScreenRoute(Gson().toJson(it)))
                }
            },
            moveAction = {
                navController.navigate(getCreateClientChooseScreenRoute(
                    title = "移交客源",
                    type = "counselor",
                    clientId = it.id.default(),
                ))
            },
            toValid = { enabled ->
                viewModel.setLoadingState(LoadingState.Action(
                    message = "确定将客源设置为${if (enabled) "有效" else "无效"}",
                    actionText = "确定",
                    dismiss = ClientDetailResetLoadingStateAction(viewModel),
                    onAction = ClientDetailAbleOrDisableAction(viewModel, it,
                        able = enabled, accountDelegate = account)
                ))
            }
        )
    }

    // Reflects the refresh progress exposed by the view model.
    LoadingBottomSheet(loadingState = refreshState)

    // Separate from the refresh sheet; it shows the confirmation set by the validity toggle above.
    LoadingBottomSheet(loadingState = viewModel.loadingState)
}
