/*
 * Acts as the callback a user-picker screen calls with the chosen broker. It stores the broker in
 * the view model, then returns to the create screen.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.createreport.viewmodel.Broker
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

class BrokerChosenHandler(
    private val viewModel: CreateRemodelReportViewModel,
    private val subNavController: NavHostController,
) : (Broker) -> Unit {
    override fun invoke(broker: Broker) {
        viewModel.setBroker(broker)
        // Passing false keeps the create destination on the stack, so only the screens above it
        // are popped.
        subNavController.popBackStack(CreateRemodelReportRoute.create, false)
    }
}
