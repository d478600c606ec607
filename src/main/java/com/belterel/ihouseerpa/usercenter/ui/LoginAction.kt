/*
 * Click action that, when invoked, calls the toLogin navigation extension with both flags set to
 * true.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.navigation.toLogin

class LoginAction(
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.toLogin(true, true)
    }
}
