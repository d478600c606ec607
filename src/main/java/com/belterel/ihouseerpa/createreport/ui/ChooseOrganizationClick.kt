/*
 * Click action that clears focus with force set, so any focused field gives it up, and then
 * navigates to the organization chooser route.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

internal class ChooseOrganizationClick(
    private val focusManager: FocusManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(true)
        navController.navigate(CreateRemodelReportRoute.chooseOrganization)
    }
}
