/*
 * Handles an organization pick. It saves the choice through setOrganization, then pops every entry
 * above the create destination. Create itself stays, because the inclusive argument is false.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

class CreateLoanReportChooseOrganizationAction(
    private val viewModel: CreateLoanReportViewModel,
    private val subNavController: NavHostController
) : (OrganizationItem) -> Unit {
    override fun invoke(it: OrganizationItem) {
        viewModel.setOrganization(it)
        subNavController.popBackStack(CreateLoanReportRoute.create, false)
    }
}
