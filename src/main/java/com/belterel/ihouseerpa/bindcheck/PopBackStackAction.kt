/*
 * Callable that pops the navigation back stack; invoke and popBack do the same thing, and the
 * popBackStack result is dropped.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        popBack()
    }

    fun popBack() {
        navController.popBackStack()
    }
}
