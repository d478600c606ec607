/*
 * Click handler that clears focus, even forcing it off a field, before navigating.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

internal class ChooseBankClick(
    private val focusManager: FocusManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(true)
        // Navigation happens after focus is cleared, so the old field is released first.
        navController.navigate(CreateRemodelReportRoute.chooseBank)
    }
}
