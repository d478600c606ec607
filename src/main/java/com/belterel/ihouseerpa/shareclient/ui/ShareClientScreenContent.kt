/*
 * Supplies the body of a navigation destination: each composition passes the captured paging state
 * and query condition to ShareClientMainScreen and connects its actions to the view model and two
 * navigation controllers. Loading, refresh and paging go straight to ShareClientViewModel. Back
 * pops the outer controller. Both item actions write the chosen id into shared state before
 * navigating the sub-controller.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientItem
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientQueryCondition
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel

/**
 * All values are captured at construction, so the screen shows them until a new instance is built.
 * chooseId is the only field written to, and both item actions write it.
 */
class ShareClientScreenContent(
    private val hadInit: Boolean,
    private val refreshState: LoadingState,
    private val pagingInitUiState: MyPagingInitUiState,
    private val pagingDataState: MyPagingDataState<ShareClientItem>,
    private val queryCondition: ShareClientQueryCondition,
    private val viewModel: ShareClientViewModel,
    private val navController: NavController,
    private val subNavController: NavHostController,
    private val chooseId: MutableState<String>
): @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, it: NavBackStackEntry) {
        // Each item action stores the id, passed through default(), before calling navigate.
        // chooseId therefore already holds that item's id when the "HadSharedList" or
        // "chooseConsultant" route opens.
        ShareClientMainScreen(
            hadInit = hadInit,
            refreshState = refreshState,
            pagingInitUiState = pagingInitUiState,
            pagingDataState = pagingDataState,
            queryCondition = queryCondition,
            initOrResetLoading = viewModel::initOrResetLoading,
            onRefresh = viewModel::refresh,
            loadMore = viewModel::loadMore,
            onBack = { navController.popBackStack() },
            showSharedList = { item ->
                chooseId.value = item.id.default()
                subNavController.navigate("HadSharedList")
            },
            onClick = { item ->
                chooseId.value = item.id.default()
                subNavController.navigate("chooseConsultant")
            }
        )
    }
}
