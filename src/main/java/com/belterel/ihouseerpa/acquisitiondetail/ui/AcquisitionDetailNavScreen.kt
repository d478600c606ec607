/*
 * Shows the detail of one acquisition record and lets the user turn it into a client or phone its
 * contact. AcquisitionDetailNavScreen owns a nested navigation host with two routes, "Detail" and
 * "Create", and both share one AcquisitionDetailViewModel. The detail route loads a paged list
 * through the view model's callbacks and reads its first item to decide which action buttons to
 * show. The create route is prefilled from that same first item, and a successful create refreshes
 * the detail list.
 */
package com.belterel.ihouseerpa.acquisitiondetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.permissions.rememberPermissionState
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailCondition
import com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.toCall
import com.belterel.ihouseerpa.createclient.ui.CreateClientScreen
import com.belterel.ihouseerpa.ui.theme.green17
import com.belterel.ihouseerpa.ui.theme.grayF6
import kotlinx.coroutines.delay

/**
 * Wires the view model's state and callbacks into the two nested routes; id is the record
 * identifier from the outer navigation and is passed to both routes.
 */
@Composable
fun AcquisitionDetailNavScreen(navController: NavController, id: String) {
    // Obtained outside the inner composable blocks, so both "Detail" and "Create" receive this
    // same instance rather than one per nested route.
    val viewModel: AcquisitionDetailViewModel = hiltViewModel()
    // Separate controller for the inner routes; navigating to "Create" pushes onto this stack,
    // while onBack pops the outer navController and leaves the whole screen.
    val subNavController = rememberAnimatedNavController()

    // Read on each recomposition of this function and handed down as plain values, so the inner
    // screens never touch the view model directly.
    val hadInit = viewModel.hadInit
    val refreshState = viewModel.refreshState
    val pagingInitUiState = viewModel.pagingInitUiState
    val pagingDataState = viewModel.pagingDataState

    Box(Modifier.fillMaxSize()) {
        MyAnimatedNavHost(subNavController, "Detail") {
            composable("Detail") {
                AcquisitionDetailScreen(
                    id,
                    hadInit,
                    refreshState, pagingInitUiState, pagingDataState,
                    viewModel::initOrResetLoading,
                    viewModel::refresh,
                    viewModel::loadMore,
                    viewModel::addError,
                    onBack = {
                        navController.popBackStack()
                    },
                    toAddClient = {
                        subNavController.navigate("Create")
                    }
                )
            }
            // Each prefill field comes from the first loaded item; when the list is empty, every
            // field falls back through default().
            composable("Create") {
                CreateClientScreen(navController, subNavController, null,
                    id,
                    pagingDataState.items.firstOrNull()?.name.default(),
                    pagingDataState.items.firstOrNull()?.fromPhone.default(),
                    pagingDataState.items.firstOrNull()?.sysUserId.default(),
                    pagingDataState.items.firstOrNull()?.sysUserId_Title.default(),
                    pagingDataState.items.firstOrNull()?.itemId_Title.default(),
                    success = {
                        viewModel.refresh()
                    }
                )
            }
        }
    }
}

/**
 * Stateless detail screen: all data arrives as parameters and every action goes back through the
 * lambdas, which keeps it usable without a view model.
 */
@Composable
fun AcquisitionDetailScreen(
    id: String,
    hadInit: Boolean,

    refreshState: LoadingState,
    pagingInitUiState: MyPagingInitUiState,
    pagingDataState: MyPagingDataState<AcquisitionItem>,

    initOrResetLoading: (AcquisitionDetailCondition?) -> Unit,
    onRefresh: () -> Unit,
    loadMore: (Boolean) -> Unit,
    addError: (ErrorMessage) -> Unit,
    onBack: () -> Unit,

    toAddClient: () -> Unit
) {
    // The account is needed only to build the initial load condition's user token.
    val ihouseAppViewModel = LocalIHouseERPAppViewModel.current
    val account by ihouseAppViewModel.account.collectAsStateWithLifecycle()

    // Kept across recompositions and handed to toCall, which receives the permission state
    // together with the context.
    val callPermissionState = rememberPermissionState("android.permission.CALL_PHONE")
    val context = LocalContext.current

    // Keyed on Unit, so it runs each time this route enters composition, including after returning
    // from "Create". The hadInit check stops that from starting the first load again.
    LaunchedEffect(Unit) {
        if (hadInit.not()) {
            delay(300)
            // account is a delegated State, so the token is read here, after the 300 ms delay, not
            // at first composition. A missing account or token falls back through default().
            val condition = AcquisitionDetailCondition(account?.userToken.default(), id)

            initOrResetLoading(condition)
        }
    }

    HTScaffold(
        Modifier
            .background(grayF6)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        refreshState,
        onBack = onBack,
    ) {
        Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            MyTopBar(title = "获客详情", onBack = onBack)

            // Its own reset path calls initOrResetLoading with null, unlike the first load, which
            // passes a full condition; the view model decides what null means.
            MyPagingScreen(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                initUiState = pagingInitUiState,
                pagingDataState = pagingDataState,
                initOrResetLoading = {
                    initOrResetLoading(null)
                },
                onRefresh = onRefresh,
                loadMore = loadMore,
            ) {
                // Passes the content lambda's receiver and the current item unchanged.
                AcquisitionDetailNavScreenSingletons.lambda_1(this, it)
            }

            // The action row depends only on the first item; while nothing is loaded the row is
            // not drawn at all.
            val item = pagingDataState.items.firstOrNull()

            if (item != null) {
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // When status equals "3" only the call button remains, and its weight of 1f
                    // lets it take the full row width. Otherwise the two buttons split the row
                    // 1:1.
                    if (item.status != "3") {
                        Button(
                            onClick = {
                                toAddClient()
                            },
                            Modifier
                                .weight(1f)
                                .height(
                                    49.aDp
                                ),
                            shape = RectangleShape,
                            colors = ButtonDefaults.buttonColors(backgroundColor = green17, contentColor = Color.White),
                            content = {
                                Text("添加为客户")
                            }
                        )
                    }


                    // The call button has no colors argument, so it uses ButtonDefaults' theme
                    // colors instead of the green17/white pair above.
                    Button(
                        onClick = {
                            toCall(item.fromPhone.default(), callPermissionState, context) {
                                // Any ErrorMessage that toCall reports is forwarded to the view
                                // model's addError, so this screen shows no error UI of its own.
                                addError(it)
                            }
                        },
                        Modifier
                            .weight(1f)
                            .height(
                                49.aDp
                            ),
                        shape = RectangleShape,
                        content = {
                            Text("电话联系")
                        }
                    )

                }
            }
        }
    }
}
