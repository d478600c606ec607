/*
 * Turns a selection toggle into a visit-data update. Each call wraps the boolean in a new
 * UploadVisitData and passes it to the view model's updateVisitData.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadVisitData

internal class UpdateVisitDataLambda(
    private val viewModel: UploadAttachmentViewModel
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        viewModel.updateVisitData(
            new = UploadVisitData(selected)
        )
    }
}
