/*
 * Wraps popBackStack on the given NavController as a no-argument callback.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
