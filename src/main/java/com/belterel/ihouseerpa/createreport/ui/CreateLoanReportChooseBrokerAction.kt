/*
 * Handles a broker pick. It stores the broker through setBroker, then pops the sub-navigation
 * stack back to the create destination, which stays on the stack.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.createreport.viewmodel.Broker
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportChooseBrokerAction(
    private val viewModel: CreateLoanReportViewModel,
    private val subNavController: NavHostController
) : (Broker) -> Unit {
    override fun invoke(it: Broker) {
        viewModel.setBroker(it)
        subNavController.popBackStack(CreateLoanReportRoute.create, false)
    }
}
