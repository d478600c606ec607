/*
 * Renders the home page: it starts the home-data and version-info requests, shows a placeholder,
 * an error or the scrollable content based on the view model state, and routes taps to other
 * screens. The view model's tag is copied from the app view model's tag whenever data is
 * requested, so a later mismatch between the two triggers a reload. On entry the home data is
 * requested first, and the version check follows after a further delay. When the version info
 * arrives with its show flag set, a second effect opens the update screen and clears the flag.
 */
package com.belterel.ihouseerpa.home.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.ErrorScreen
import com.belterel.ihouseerpa.common.ui.FullScreenPlaceholder
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MessageBarPosition
import com.belterel.ihouseerpa.common.ui.MyContentWithMessageBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.rememberMyMessageBarState
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.home.model.HomeViewModel
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.navigation.getBuildingDetailScreenRoute
import com.belterel.ihouseerpa.navigation.getCreateClientScreenRoute
import com.belterel.ihouseerpa.navigation.getUpdateScreenRoute
import com.belterel.ihouseerpa.navigation.needBind
import kotlinx.coroutines.delay

@Composable
fun HomeScreen(
    navController: NavController,
) {
    val systemUiController = rememberSystemUiController()
    // This is assigned on every recomposition, so the status bar keeps dark icons while this
    // screen is shown.
    systemUiController.statusBarDarkContentEnabled = true
    val messageBarState = rememberMyMessageBarState()
    val appViewModel = LocalIHouseERPAppViewModel.current
    val accountState = appViewModel.account.collectAsStateWithLifecycle()
    // The view model comes from the nearest ViewModelStoreOwner, so its state and tag outlive
    // recompositions of this screen.
    val viewModel: HomeViewModel = hiltViewModel<HomeViewModel>()
    // Both values are read once per composition; the entry effect below sees the values captured
    // when it started.
    val uiState = viewModel.state
    val versionInfoState = viewModel.versionInfoState
    val context = LocalContext.current
    val packageManager = context.packageManager
    // Flags 0 ask for basic package info only; a null version name becomes an empty string before
    // it is passed to the version check.
    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
    val version = packageInfo.versionName ?: ""

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        delay(300)
        // Load the home data when nothing is loaded yet or the account tag has changed
        if (uiState.homeDataItem == null && uiState.loadingState !is LoadingState.Loading && uiState.loadingState !is LoadingState.LoadingNoShow
            || viewModel.tag != appViewModel.tag
        ) {
            // The tag is synced before the request, so the condition above is false next time
            // unless the app tag changes again. For example, with app tag B and view model tag A,
            // data loads even though homeDataItem is already present.
            viewModel.tag = appViewModel.tag
            // With no signed-in account, an empty token is sent.
            viewModel.getHomeData(
                accountState.value?.userToken ?: ""
            )
        }

        // The version info is only fetched if none has been loaded yet, and only after another 300
        // ms, so the total wait is 600 ms.
        if (versionInfoState == null) {
            delay(300)
            viewModel.getVersionInfo(version)
        }
    }
    MyContentWithMessageBar(
        messageBarState = messageBarState,
        messageBarPosition = MessageBarPosition.BOTTOM,
        errorMaxLines = 3
    ) {
        // Crossfade animates between successive state objects over 400 ms; the lambda's it is the
        // state being drawn, not necessarily the latest one.
        Crossfade(targetState = uiState, animationSpec = tween(400)) {
            // Without home data, only LoadingNoShow and FailNoShow draw anything here; other
            // loading states leave this area empty.
            if (it.homeDataItem == null) {
                when (it.loadingState) {
                    is LoadingState.LoadingNoShow -> {
                        FullScreenPlaceholder()
                    }

                    is LoadingState.FailNoShow -> {
                        // Retry takes the same path as the initial load, including the tag sync,
                        // so the tag check stays consistent.
                        ErrorScreen(message = ((it.loadingState as? LoadingState.FailNoShow))?.error) {
                            viewModel.tag = appViewModel.tag
                            viewModel.getHomeData(
                                accountState.value?.userToken ?: ""
                            )
                        }
                    }

                    else -> {}
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top bar's action opens the building search route.
                    HomeTopAppBar {
                        navController.navigate("BuildingSearchScreenRoute")
                    }
                    SpacerH(20.aDp)
                    // The refresh indicator spins only while the state is LoadingNoShow, and
                    // pulling triggers the same reload as retry.
                    SwipeRefresh(
                        state = rememberSwipeRefreshState(it.loadingState is LoadingState.LoadingNoShow),
                        onRefresh = {
                            viewModel.tag = appViewModel.tag
                            viewModel.getHomeData(
                                accountState.value?.userToken ?: ""
                            )
                        }
                    ) {
                        LazyColumn(
                            Modifier
                                .fillMaxSize()
                                .statusBarsPadding()
                        ) {
                            item {
                                // A null banner list becomes an empty list, and banner taps are
                                // ignored.
                                TopBanner(it.homeDataItem?.bannarList ?: emptyList(), onClick = { _, _ -> })
                                SpacerH(20.aDp)
                            }
                            item {
                                // The shortcut index picks the action: 0 goes through needBind
                                // with the current account and message bar, 1 opens the building
                                // list, 2 creates a client, and 3 opens the placeholder route. Any
                                // other index does nothing.
                                ShortcutArea {
                                    when (it) {
                                        0 -> navController.needBind(
                                            route = "chooseReportTypeScreenRoute",
                                            account = accountState.value,
                                            messageBarState = messageBarState
                                        )

                                        1 -> {
                                            navController.navigate("buildingListScreenRoute")
                                        }

                                        // Only Administrator and Consultant accounts may create a
                                        // client. A null account also fails this test, because
                                        // null differs from both types, so it gets the error
                                        // message instead of navigation.
                                        2 -> if (accountState.value?.accountType != AccountType.Administrator && accountState.value?.accountType != AccountType.Consultant) {
                                            messageBarState.addError(Exception("仅严选顾问及管理员具有该功能"))
                                        } else {
                                            // An empty string is passed as the route argument
                                            // here.
                                            navController.navigate(
                                                getCreateClientScreenRoute("")
                                            )
                                        }

                                        3 -> {
                                            navController.navigate("placeholdScreenRoute")
                                        }
                                    }
                                }
                                SpacerH(20.aDp)
                            }
                            // The broadcast row is added only for a non-empty list; the non-null
                            // assertion inside relies on this check.
                            if (!it.homeDataItem?.broadcast.isNullOrEmpty()) {
                                item {
                                    GoodNotification(broadcasts = it.homeDataItem?.broadcast!!) {}
                                    SpacerH(20.aDp)
                                }
                            }
                            item {
                                NewHouseBriefHeader {
                                    navController.navigate("buildingListScreenRoute")
                                }
                                SpacerH(20.aDp)
                            }
                            if (!it.homeDataItem?.itemList.isNullOrEmpty()) {
                                // Each entry becomes its own lazy item, with a spacer after it.
                                items(it.homeDataItem?.itemList!!) { item ->
                                    NewHouseBriefItem(data = item) {
                                        // An entry whose id is null ignores taps instead of
                                        // navigating.
                                        item.id?.let { id ->
                                            navController.navigate(
                                                getBuildingDetailScreenRoute(
                                                    id
                                                )
                                            )
                                        }
                                    }
                                    SpacerH(20.aDp)
                                }
                            } else {
                                // This fallback is shown when the item list is null or empty.
                                item {
                                    Column {
                                        OutlinedButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(100.aDp)
                                                .padding(horizontal = 11.aDp),
                                            onClick = {},
                                            shape = RoundedCornerShape(12.aDp),
                                            colors = ButtonDefaults.outlinedButtonColors(
                                                MaterialTheme.colorScheme.onPrimary
                                            )
                                        ) {
                                            Icon(
                                                Icons.Outlined.Add,
                                                contentDescription = null,
                                                tint = MaterialTheme.colorScheme.primary
                                            )
                                            SpacerW(5.aDp)
                                            Text(
                                                text = "添加新房",
                                                style = MaterialTheme.typography.bodySmall.copy(
                                                    color = MaterialTheme.colorScheme.primary
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // This sheet is drawn outside the message-bar container and reads the view model's loading
    // state directly, so it reflects loading even when the crossfade shows nothing.
    LoadingBottomSheet(
        loadingState = viewModel.state.loadingState,
        sheetShape = RoundedCornerShape(5.aDp, 5.aDp)
    )
    // Keyed on versionInfoState, so it reruns each time a new version-info value is composed.
    LaunchedEffect(key1 = versionInfoState) {
        if (versionInfoState != null) {
            if (versionInfoState!!.toSow) {
                // The data is serialized with Gson to be passed in the route. When data is null,
                // the empty string is serialized, which gives a two-character JSON string literal.
                val json = Gson().toJson(versionInfoState!!.data ?: "")
                navController.navigate(getUpdateScreenRoute(json))
                // Clearing toSow after navigating keeps the update screen from opening again when
                // this effect next runs with the same info.
                viewModel.versionInfoState = viewModel.versionInfoState?.copy(toSow = false)
            }
        }
    }
}
