/*
 * Adapts the view model's project deletion into a one-argument callback, so a list row can pass
 * its own item for removal.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel

class DeleteProjectAction(
    private val viewModel: CreateNewHouseReportViewModel
) : (ChooseProjectItem) -> Unit {
    override fun invoke(it: ChooseProjectItem) {
        viewModel.deleteProject(it)
    }
}
