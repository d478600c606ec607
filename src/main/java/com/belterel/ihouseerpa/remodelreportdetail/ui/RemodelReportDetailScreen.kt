/*
 * Shows one remodel report's details and hosts the screens that act on it.
 * RemodelReportDetailNavScreen builds a nested animated nav graph that starts at the detail screen
 * and passes one view model to every destination. The detail screen loads the report by id and
 * account token into that view model's paging state. The sub-screens then read the first loaded
 * item and the data objects set on the view model. Actions in the bottom bar navigate inside the
 * nested graph, while backing out of the detail screen pops the outer controller. The contact
 * action dials a number fetched from the view model once call permission is granted.
 */
package com.belterel.ihouseerpa.remodelreportdetail.ui

import android.Manifest
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.navigation.NavController

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.QueryCondition
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost
import com.belterel.ihouseerpa.common.ui.paging.MyPagingScreen
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.common.util.getCallPermission
import com.belterel.ihouseerpa.navigation.getAttachmentScreenRoute
import com.belterel.ihouseerpa.remodelreportcheck.ui.SetBalanceScreen
import com.belterel.ihouseerpa.remodelreportcheck.ui.SetContractScreen
import com.belterel.ihouseerpa.remodelreportcheck.ui.SetDepositScreen
import com.belterel.ihouseerpa.remodelreportcheck.ui.SetDesignerScreen
import com.belterel.ihouseerpa.remodelreportcheck.ui.SetMerchandiserScreen
import com.belterel.ihouseerpa.remodelreportcheck.ui.SetRemodelReportInvalidScreen
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.BalanceData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.DepositData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.DesignerData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.MerchandiserData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.ui.theme.grayF6

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun RemodelReportDetailNavScreen(
    navController: NavController,
    id: String
) {
    // One view model instance is shared by all destinations, so the paging state loaded by the
    // detail screen is what the sub-screens read, and it survives moving between routes.
    val vm =  hiltViewModel<RemodelReportDetailViewModel>()
    // Nested controller used for moves between detail and the sub-screens, while the outer
    // navController is used only to leave the whole flow.
    val nav = rememberAnimatedNavController()
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        MyAnimatedNavHost(navController = nav, startDestination = "Detail") {

            composable("Detail") {
                RemodelReportDetailScreen(nav, id, vm) {
                    // Backing out of the detail screen pops the outer back stack, so the nested
                    // graph is left entirely rather than popped route by route.
                    navController.popBackStack()
                }
            }

            composable("Merchandiser") {
                // Each time this destination composes, merchandiserData is replaced by a new
                // object prefilled with the first item's address, and the address is null when
                // nothing has loaded.
                val pagingData = vm.pagingDataState.items.firstOrNull()
                vm.merchandiserData = MerchandiserData(gd_address = pagingData?.address)
                SetMerchandiserScreen(nav, vm, id)
            }

            composable("Invalid") {
                SetRemodelReportInvalidScreen(nav, vm, id)
            }

            // Same pattern as Merchandiser: designerData is rebuilt with the first item's address
            // on each composition.
            composable("Designer"){
                val pagingData = vm.pagingDataState.items.firstOrNull()
                vm.designerData = DesignerData(sjsgd_address = pagingData?.address)
                SetDesignerScreen(nav, vm, id)
            }

            // depositData is likewise rebuilt on each composition, seeded with the first item's
            // address.
            composable("Deposit"){
                val pagingData = vm.pagingDataState.items.firstOrNull()
                vm.depositData = DepositData(jndj_address = pagingData?.address)
                SetDepositScreen(nav, vm, id)
            }

            composable("Contract") {
                val pagingData = vm.pagingDataState.items.firstOrNull()
                // The contract screen needs the item's commission values, so with no loaded item
                // this destination renders nothing.
                pagingData?.let {
                    vm.contractData = ContractData(
                        qdht_address = pagingData.address,
                        collectCommission = pagingData.collectCommission,
                        settleCommission = pagingData.settleCommission
                    )
                    SetContractScreen(nav, vm, id)
                }
            }

            composable("Balance") {
                // Unlike the other routes, the balance screen starts from an empty BalanceData
                // with nothing copied from the report.
                vm.balanceData = BalanceData()
                SetBalanceScreen(nav, vm, id)
            }

        }
    }
}

@Composable
fun RemodelReportDetailScreen(
    navController: NavController,
    id: String,
    viewModel:  RemodelReportDetailViewModel,
    onBack: () -> Unit
) {
    //顶部状态栏文字颜色
    rememberSystemUiController().statusBarDarkContentEnabled = true
    // The account may be null, so every use of the token below goes through the safe call before
    // default().
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val pagingInitUiState = viewModel.pagingInitUiState
    val data = viewModel.pagingDataState
    val baseState = viewModel.loadingState
    val grantState = rememberPermissionState(Manifest.permission.CALL_PHONE)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Because the view model outlives this destination, hadInit skips reloading when returning
    // from a sub-screen. waitToRefresh is cleared before refresh() so the refresh it requests runs
    // only once per return.
    LaunchedEffect(key1 = Unit) {
        if (!viewModel.hadInit) {
            //初始化数据
            delay(300)
            viewModel.initOrResetLoading(
                QueryCondition(token = account?.userToken.default(), id = id)
            )
        }
        if (viewModel.waitToRefresh) {
            delay(300)
            viewModel.waitToRefresh = false
            viewModel.refresh()
        }
    }
    // HTScaffold receives the view model's loading state and the same onBack used by the top bar.
    HTScaffold(loadingState = baseState, onBack = onBack) {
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
            // The top bar gets its own white background because the column behind it is painted
            // grayF6 after the system-bar padding.
            MyTopBar(title = "装修报备详情",modifier = Modifier.background(Color.White), onBack = { onBack() })
            //详情部分
            MyPagingScreen(
                modifier = Modifier
                    .weight(1f),
                isShowDivider = false,
                initUiState = pagingInitUiState,
                pagingDataState = data,
                initOrResetLoading = {
                    viewModel.initOrResetLoading(
                        QueryCondition(token = account?.userToken.default(), id = id)
                    )
                },
                onRefresh = { viewModel.refresh() },
                loadMore = {},
                itemContent = {
                    RemodelReportDetailBrief(it)
                    with(this@Column) { RemodelReportDetailTabContent(it) }
                    if (it.dataStatus == "2"){
                        // The invalid card is shown only when dataStatus is "2". The files it
                        // reports are serialized to JSON with Gson and embedded in the attachment
                        // route.
                        RemodelReportDetailInvalidCard(it){ files->
                            val json = Gson().toJson(files)
                            // Uses the nested controller, so the attachment route must be
                            // reachable from it.
                            navController.navigate(getAttachmentScreenRoute(json))
                        }
                    }
                }
            )
            //底部操作按钮
            data.items.firstOrNull()?.let {
                // The bottom bar appears only after an item has loaded. toEndAction opens the
                // Invalid route, and uploadAction navigates to whatever route string the bar
                // supplies, which must name a nested destination or navigate throws. Permission
                // errors are passed to viewModel.addError.
                RemodelReportDetailBottomBar(
                    data = it,
                    toEndAction = {
                        navController.navigate("Invalid")
                    },
                    uploadAction = {
                                navController.navigate(it)
                    },
                    contactAction = {
                        getCallPermission(
                            permissionState = grantState,
                            context = context,
                            successAction = {
                                scope.launch {
                                    // The fetch runs in the composition's coroutine scope, so it
                                    // is cancelled if the screen leaves composition before it
                                    // returns.
                                    val privacyPhone = viewModel.getPrivacyPhone(account?.userToken.default(), id, "3")
                                    // Only a successful result opens the dialer, and a failed
                                    // result does nothing here.
                                    if (privacyPhone.isSuccess) {
                                        val phone = privacyPhone.getOrNull()
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // but does not place the call, which is why only
                                        // CALL_PHONE-gated code reaches this point without
                                        // starting a call itself.
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        val data: Uri = Uri.parse("tel:" + phone)
                                        intent.data = data
                                        context.startActivity(intent)
                                    }
                                }
                            },
                            errorAction = {
                                viewModel.addError(it)
                            },
                        )
                    }
                )
            }

        }
    }
}
