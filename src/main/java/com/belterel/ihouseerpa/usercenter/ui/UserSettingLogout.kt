/*
 * Starts logout by putting a confirmation action into the shared loading state instead of logging
 * out directly. Dismissing it goes to a ResetLoadingState built on that same state, and confirming
 * goes to the confirm step.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belterel.ihouseerpa.IHouseERPAppViewModel
import com.belterel.ihouseerpa.common.util.LoadingState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 用户-设置页-注销 动作类
 * @param loadingState 加载状态
 * @param scope 协程对象
 * @param appViewModel APP模块ViewModel
 * @param navController 导航控制
 */
class UserSettingLogout constructor(
    private val loadingState: MutableState<LoadingState>,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val appViewModel: IHouseERPAppViewModel,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // The scope holder itself is passed on, so the confirm step launches in whatever scope the
        // holder contains when it is tapped.
        loadingState.value = LoadingState.Action(
            message = "注销后，账户所有信息将会删除！",
            actionText = "注销",
            dismiss = ResetLoadingState(loadingState),
            onAction = UserSettingLogoutConfirm(
                scope = scope,
                appViewModel = appViewModel,
                navController = navController,
                loadingState = loadingState,
            ))
    }
}
