/*
 * Opens the organization picker after forcing focus off the current field, so focus is released
 * even where it would otherwise be kept.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

internal class OrganizationChooser(
    private val focusManager: FocusManager,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus(true)
        navController.navigate(CreateLoanReportRoute.chooseOrganization)
    }
}
