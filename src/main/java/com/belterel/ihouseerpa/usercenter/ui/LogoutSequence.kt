/*
 * Runs a timed logout: the shared loading state shows Loading, then Success one second later, then
 * Init two seconds after that, before logging out and navigating back.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belterel.ihouseerpa.IHouseERPAppViewModel
import com.belterel.ihouseerpa.common.util.LoadingState
import kotlinx.coroutines.delay

suspend fun logoutSequence(
    appViewModel: IHouseERPAppViewModel,
    navController: NavController,
    loadingState: MutableState<LoadingState>
) {
    appViewModel.run {
        loadingState.value = LoadingState.Loading("注销申请中..")
        delay(1000)
        loadingState.value = LoadingState.Success("注销申请已发送，我们会在3个工作日内将注销结果发送到您的手机")
        delay(2000)
        // The reset comes before loginOut, so the state is already Init when the screen pops.
        loadingState.value = LoadingState.Init
        loginOut()
        navController.popBackStack()
    }
}
