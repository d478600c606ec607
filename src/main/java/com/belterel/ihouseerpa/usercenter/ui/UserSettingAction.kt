/*
 * Click action that, when invoked, sends the NavController to the fixed user-setting route.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController

class UserSettingAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("userSettingScreenRoute")
    }
}
