/*
 * A no-argument callback that forces focus off any text field, then navigates to the fixed
 * organization-picking route.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

class ChooseOrganizationAction(
    private val focusManager: FocusManager,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = true)
        navController.navigate("reportChooseOrganizationScreenRoute")
    }
}
