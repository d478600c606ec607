/*
 * Forwards each new house-name string unchanged to the view model's setName, as a one-argument
 * callback.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel

class SetHouseNameAction(
    private val viewModel: CreateNewHouseReportViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.setName(it)
    }
}
