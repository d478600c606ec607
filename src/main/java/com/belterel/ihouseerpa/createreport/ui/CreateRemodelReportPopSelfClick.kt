/*
 * Pops only the top back-stack entry, revealing whatever screen sits beneath this one.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavController

@JvmInline
value internal class CreateRemodelReportPopSelfClick(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
