/*
 * Navigates to the change-phone route each time it is invoked, so it can be passed straight in as
 * a click handler.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController

/**
 * 用户-设置页-修改手机号 动作类
 * @param navController 导航控制
 */
class UserSettingChangePhone constructor(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        navController.navigate("changePhoneScreenRoute")
    }
}
