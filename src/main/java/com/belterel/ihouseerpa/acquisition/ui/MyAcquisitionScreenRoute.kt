/*
 * Connects a navigation destination to MyAcquisitionMainScreen. State values are captured at
 * construction and passed through unchanged. The loading actions are bound method references on
 * the view model, so the screen can trigger initial, refresh and paged loading without holding the
 * view model itself. Back and item clicks become NavController calls.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition
import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.navigation.getAcquisitionDetailScreenRoute

/**
 * The constructor references are fixed per instance, so the screen only sees different objects
 * through a new instance.
 */
private class MyAcquisitionScreenRoute(
    private val hadInit: Boolean,
    private val refreshState: LoadingState,
    private val pagingInitUiState: MyPagingInitUiState,
    private val pagingDataState: MyPagingDataState<AcquisitionItem>,
    private val queryCondition: MyAcquisitionQueryCondition,
    private val viewModel: MyAcquisitionViewModel,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {

        // An item click navigates to the detail route built from it.id.default(), and back pops
        // one entry off the stack.
        MyAcquisitionMainScreen(
            hadInit,
            refreshState,
            pagingInitUiState,
            pagingDataState,
            queryCondition,
            viewModel::initOrResetLoading,
            viewModel::refresh,
            viewModel::loadMore,
            { navController.popBackStack() },
            { navController.navigate(getAcquisitionDetailScreenRoute(it.id.default())) }
        )
    }
}
