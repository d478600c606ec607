/*
 * Forwards each house-amount string unchanged to the view model's setHouseAmount, so this object
 * can be used wherever a (String) -> Unit is expected.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel

internal class SetHouseAmountLambda(
    private val viewModel: UploadAttachmentViewModel
) : (String) -> Unit {
    override fun invoke(houseAmount: String) {
        viewModel.setHouseAmount(s = houseAmount)
    }
}
