/*
 * Navigates to a tapped MyPermission's route and ignores entries whose route is empty.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController

class MyPermissionClickHandler(
    private val navController: NavController
) : (MyPermission) -> Unit {
    override fun invoke(it: MyPermission) {
        if (it.route.isNotEmpty()) {
            navController.navigate(it.route)
        }
    }
}
