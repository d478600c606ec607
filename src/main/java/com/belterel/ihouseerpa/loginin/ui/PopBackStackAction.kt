/*
 * A no-argument callback that pops the navigation back stack once, ignoring popBackStack's Boolean
 * result.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.navigation.NavHostController

private class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
