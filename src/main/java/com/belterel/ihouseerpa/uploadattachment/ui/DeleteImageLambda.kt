/*
 * Turns a string callback into an image deletion on the view model, passing the received id as the
 * url argument.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel

internal class DeleteImageLambda(
    private val viewModel: UploadAttachmentViewModel
) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.deleteImage(url = id)
    }
}
