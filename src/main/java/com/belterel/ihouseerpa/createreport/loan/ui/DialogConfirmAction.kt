/*
 * Confirms from a dialog in three steps. It sets the shared open flag to false, passes the
 * captured selected banks to the callback, and then pops the back stack.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.belterel.ihouseerpa.createreport.viewmodel.BankData

internal class DialogConfirmAction(
    private val openDialog: MutableState<Boolean>,
    private val onSelected: (List<BankData>) -> Unit,
    private val selectedBanks: List<BankData>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        onSelected(selectedBanks)
        navController.popBackStack()
    }
}
