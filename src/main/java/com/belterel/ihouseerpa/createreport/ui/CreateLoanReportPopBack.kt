/*
 * Pops the top entry off the given navController's back stack.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavController

class CreateLoanReportPopBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
