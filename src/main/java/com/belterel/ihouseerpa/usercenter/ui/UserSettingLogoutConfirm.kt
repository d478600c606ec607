/*
 * Runs the confirmed logout by launching logoutSequence in the held coroutine scope, passing on
 * the view model, navigator and loading state.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belterel.ihouseerpa.IHouseERPAppViewModel
import com.belterel.ihouseerpa.common.util.LoadingState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 注销 确定动作
 */
class UserSettingLogoutConfirm constructor(
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val appViewModel: IHouseERPAppViewModel,
    private val navController: NavController,
    private val loadingState: MutableState<LoadingState>,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // The scope is read from the holder at tap time rather than at construction, so a scope
        // reassigned later is the one used.
        scope.element.launch { logoutSequence(appViewModel, navController, loadingState) }
    }
}
