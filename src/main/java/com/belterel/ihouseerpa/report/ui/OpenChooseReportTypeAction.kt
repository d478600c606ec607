/*
 * No-argument handler that navigates the given NavController to the fixed
 * chooseReportTypeScreenRoute destination.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.navigation.NavController

private class OpenChooseReportTypeAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("chooseReportTypeScreenRoute")
    }
}
