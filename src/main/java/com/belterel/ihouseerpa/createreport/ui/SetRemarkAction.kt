/*
 * Caps the remark at 200 characters before storing it: a 250-character input keeps its first 200,
 * while shorter text passes through unchanged.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel

class SetRemarkAction(
    private val viewModel: CreateNewHouseReportViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        if(it.length < 200) {
            viewModel.setRemark(it)
        } else {
            viewModel.setRemark(it.substring(0, 200))
        }
    }
}
