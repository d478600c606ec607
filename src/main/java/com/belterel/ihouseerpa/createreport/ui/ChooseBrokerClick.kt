/*
 * Click action that opens the broker picker only once the report's organization has a code;
 * otherwise it adds an error message to the view model and stays on the screen.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavController

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

internal class ChooseBrokerClick(
    private val data: CreateRemodelReportData,
    private val viewModel: CreateRemodelReportViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val selectOrgCode = data.organization?.orgCode
        // A null organization, a null orgCode and an empty orgCode all count as not selected.
        if (selectOrgCode.isNullOrEmpty()) {
            viewModel.addError(ErrorMessage(randomId(), "请先选择报备人所属机构"))
        } else {
            navController.navigate(CreateRemodelReportRoute.chooseBroker)
        }
    }
}
