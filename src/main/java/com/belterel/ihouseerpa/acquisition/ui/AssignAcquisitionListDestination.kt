/*
 * Builds the composable destination for the assign-acquisition list. It passes the paging state
 * and query condition captured at construction, plus the view model's initOrResetLoading, refresh
 * and loadMore, to AssignAcquisitionMainScreen. Picking an item records its id in the shared
 * chooseId state and moves the sub navigation host to the consultant chooser.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.acquisition.model.AcquisitionQueryCondition
import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.ext.default

class AssignAcquisitionListDestination(
    private val subNavController: NavHostController,
    private val hadInit: Boolean,
    private val refreshState: LoadingState,
    private val pagingInitUiState: MyPagingInitUiState,
    private val pagingDataState: MyPagingDataState<AcquisitionItem>,
    private val queryCondition: AcquisitionQueryCondition,
    private val viewModel: AcquisitionViewModel,
    private val navController: NavController,
    private val chooseId: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        AssignAcquisitionMainScreen(subNavController,
            hadInit,
            refreshState,
            pagingInitUiState,
            pagingDataState,
            queryCondition,
            viewModel::initOrResetLoading,
            viewModel::refresh,
            viewModel::loadMore,
            { navController.popBackStack() },
            { item ->
                chooseId.value = item.id.default()
                subNavController.navigate("chooseConsultant")
            })
    }
}
