/*
 * Confirms the bank choice by passing the captured list of selected banks to the callback and then
 * popping the back stack to leave the screen.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.navigation.NavController

import com.belterel.ihouseerpa.createreport.viewmodel.BankData

internal class BankSelectedConfirmAction(
    private val onSelected: (List<BankData>) -> Unit,
    private val selectedBanks: List<BankData>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        onSelected(selectedBanks)
        navController.popBackStack()
    }
}
