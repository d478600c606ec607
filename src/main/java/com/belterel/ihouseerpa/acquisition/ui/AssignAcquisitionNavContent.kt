/*
 * Adds the consultant-assignment destination to a navigation graph: at the given route it shows
 * AssignAcquisitionConsultantScreen with the shared sub-controller, the currently chosen id and a
 * success callback built from the caller's scope and view model.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalAnimationApi::class)
internal inline fun NavGraphBuilder.AssignAcquisitionNavContent(
    route: String,
    subNavController: NavHostController,
    chooseId: MutableState<String>,
    coroutineScope: CoroutineScope,
    viewModel: AcquisitionViewModel,
) =
    composable(route) {
        // Reading chooseId.value here recomposes the screen whenever that id changes.
        AssignAcquisitionConsultantScreen(
            navController = subNavController,
            id = chooseId.value,
            onSuccess = AssignAcquisitionRefreshDelay(
                coroutineScope,
                viewModel
            ),
        )
    }
