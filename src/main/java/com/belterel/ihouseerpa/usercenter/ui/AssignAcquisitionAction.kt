/*
 * Click action that, when invoked, sends the given NavController to the fixed assign-acquisition
 * route.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController

class AssignAcquisitionAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("assignAcquisitionScreenRoute")
    }
}
