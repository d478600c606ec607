/*
 * Adapts a back-stack pop on the NavController into a no-argument callback.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
