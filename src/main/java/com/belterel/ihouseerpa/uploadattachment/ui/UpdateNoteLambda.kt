/*
 * Forwards note text unchanged to the view model's updateNote through a (String) -> Unit callback.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel

internal class UpdateNoteLambda(
    private val viewModel: UploadAttachmentViewModel
) : (String) -> Unit {
    override fun invoke(note: String) {
        viewModel.updateNote(new = note)
    }
}
