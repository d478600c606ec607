/*
 * Navigates to one of two routes, chosen by the bind state fixed at construction, and can be
 * passed directly as a click callback.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.loginin.model.BindState

/**
 * 用户-设置页-绑定组织/显示绑定信息 动作类
 * @param bindState 绑定状态 如果是暂未绑定则按钮显示 绑定组织 并跳转到绑定组织页面 否则显示绑定信息并跳转到绑定信息页面
 * @param navController 导航控制
 */
class UserSettingBindNavigation constructor(
    private val bindState: BindState,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // Only NotBind opens the bind-organization route; every other state falls through to the
        // bind-state route.
        if (bindState == BindState.NotBind) {
            navController.navigate("bindOrganizationScreenRoute")
            return
        }
        navController.navigate("bindStateScreenRoute")
    }
}
