/*
 * Text callback that stores the remark in the view model, limited in length.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

@JvmInline
internal value class CreateRemodelReportRemarkCallback(private val viewModel: CreateRemodelReportViewModel) :
    (String) -> Unit {
    override fun invoke(remark: String) {
        // Remarks are cut to their first 200 characters
        if (remark.length < 200) {
            viewModel.setRemark(remark)
        } else {
            // A 250-character input keeps indices 0 to 199. Exactly 200 characters also lands here
            // and is stored whole.
            viewModel.setRemark(remark.substring(0, 200))
        }
    }
}
