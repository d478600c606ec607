/*
 * Click handler for choosing a broker on the loan report form, which needs an organization chosen
 * first.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.navigation.NavController

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportData
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

internal class BrokerChooser(
    private val createLoanReportData: CreateLoanReportData,
    private val viewModel: CreateLoanReportViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // isNullOrEmpty catches a missing organization as well as one whose orgCode is null or
        // empty. In either case an error message goes to the view model and no navigation happens.
        if (createLoanReportData.organization?.orgCode.isNullOrEmpty()) {
            viewModel.addError(
                ErrorMessage(
                    randomId(),
                    "请先选择报备人所属机构"
                )
            )
        } else {
            navController.navigate(CreateLoanReportRoute.chooseBroker)
        }
    }
}
