/*
 * Back navigation: each call pops one entry from the navigation controller's back stack.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.navigation.NavController

internal class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke(): Unit {
        navController.popBackStack()
    }

}
