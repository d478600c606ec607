/*
 * Turns a storage-permission request into a no-argument callback by handing
 * StoragePermissionsStateRequest the permission state plus a success branch and a fail branch. On
 * success it opens the system image picker through the supplied activity result launcher, and
 * whoever registered that launcher receives the picked result. On failure it adds a fixed
 * user-facing error message to the view model instead of opening anything.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import android.content.Intent
import android.provider.MediaStore

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.StoragePermissionsStateRequest
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel

@OptIn(ExperimentalPermissionsApi::class)
internal class RequestStoragePermissionAction(
    private val multiplePermissionsState: MultiplePermissionsState,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val viewModel: UploadAttachmentViewModel
) : () -> Unit {
    override fun invoke() {
        StoragePermissionsStateRequest(
            permissionsState = multiplePermissionsState,
            success = {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                launcher.launch(intent)
            },
            fail = {
                viewModel.addError(
                    ErrorMessage(
                        id = randomId(),
                        des = "访问文件/存储权限：请先同意授权。若已经禁止，可在设置中授予相关权限"
                    )
                )
            }
        )
    }
}
