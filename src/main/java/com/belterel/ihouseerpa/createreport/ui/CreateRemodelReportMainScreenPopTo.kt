/*
 * Returns to the "main" route by popping every entry above it; false keeps main itself.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavController

@JvmInline
value internal class CreateRemodelReportMainScreenPopTo(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack("main", false)
    }
}
