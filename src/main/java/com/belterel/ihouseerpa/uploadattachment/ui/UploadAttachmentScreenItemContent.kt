/*
 * Renders one lazy-list item of the upload-attachment screen: a 15-unit spacer, then an optional
 * caller-supplied composable, then the remark and images section. Values shared with the enclosing
 * scope arrive through Ref.ObjectRef holders, so their current element is read each time the item
 * composes rather than captured once. The remark, upload and date callbacks passed to
 * RemarkAndImages are built from the view model, permission state and activity launcher whenever
 * the item composes.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.google.accompanist.permissions.MultiplePermissionsState
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.SpacerH__orJrPs
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadImagesState
import kotlin.jvm.internal.Ref

/**
 * Implements the item lambda as Function3 so the LazyItemScope content can carry all these
 * captured values as fields.
 */
private class UploadAttachmentScreenItemContent(
    val stateContent: Ref.ObjectRef<Function2<Composer, Int, Unit>?>,
    val columnScope: ColumnScope,
    val noteTitle: Ref.ObjectRef<String?>,
    val attachmentTitle: Ref.ObjectRef<String?>,
    val attachmentMaxCount: Int,
    val note: String,
    val uploadImagesState: UploadImagesState,
    val dirty: Int,
    val viewModel: UploadAttachmentViewModel,
    val multiplePermissionsState: MultiplePermissionsState,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip only when the changed flags report no new input and the composer allows skipping
        if (p3 and 0x51 != 0x10 || !p2.skipping) {
            SpacerH__orJrPs(15.aDp, null, p2, 0, 2)
            // Invokes the stored composable only when the ref holds one; a null element skips it.
            stateContent.element?.invoke(p2, 0)
            // The changed-flags argument keeps only the 0xe bits of dirty and ORs in fixed flags.
            RemarkAndImages(
                columnScope,
                noteTitle.element,
                attachmentTitle.element,
                attachmentMaxCount,
                note,
                remarkCallback = remarkChangedHandler(viewModel),
                uploadImagesState = uploadImagesState,
                uploadImagesClick = uploadImagesClickHandler(
                    multiplePermissionsState,
                    launcher,
                    viewModel
                ),
                dateClick = DatePickedHandler(viewModel),
                p2,
                (dirty and 0xe) or 0x200c00,
            )
        } else p2.skipToGroupEnd()
    }
}
