/*
 * Forcibly clears focus from the current input, then navigates to the choose-bank route of the
 * loan report flow.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

internal class NavigateToChooseBankAction(
    private val focusManager: FocusManager,
    private val navController: NavController,
) : () -> Unit
{
    override fun invoke() {
        focusManager.clearFocus(true)

        navController.navigate(CreateLoanReportRoute.chooseBank)
    }
}
