/*
 * A no-argument callback that navigates to the login-in screen route built with the arguments true
 * and false.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.navigation.getLoginInScreenRoute

private class OpenLoginAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(getLoginInScreenRoute(true, false))
    }
}
