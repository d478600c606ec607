/*
 * Back-navigation callback that pops the top destination off the NavController back stack.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.navigation.NavController

class ShareClientConsultantPopBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
