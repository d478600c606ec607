/*
 * Dismisses the dialog by clearing the shared open flag and popping the back stack, without
 * passing any selection on.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class DialogDismissAction(private val openDialog: MutableState<Boolean>, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        navController.popBackStack()
    }
}
