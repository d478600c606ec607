/*
 * Wraps back navigation as a no-argument callback that pops the NavController back stack once.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }

}
