/*
 * Acts as the callback the organization picker calls. It saves the chosen organization in the view
 * model, then pops back to the create screen, which stays on the stack.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

class OrganizationChosenHandler(
    private val viewModel: CreateRemodelReportViewModel,
    private val subNavController: NavHostController,
) : (OrganizationItem) -> Unit {
    override fun invoke(organization: OrganizationItem) {
        viewModel.setOrganization(organization)
        subNavController.popBackStack(CreateRemodelReportRoute.create, false)
    }
}
