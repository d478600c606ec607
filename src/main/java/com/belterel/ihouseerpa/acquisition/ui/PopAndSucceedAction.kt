/*
 * Runs after a successful acquisition: it leaves the current screen, then notifies the caller.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.navigation.NavController

internal class PopAndSucceedAction(
    private val navController: NavController,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        // The pop happens before onSuccess, so the callback runs after navigation has left this
        // screen.
        navController.popBackStack()
        onSuccess.invoke()
    }

}
