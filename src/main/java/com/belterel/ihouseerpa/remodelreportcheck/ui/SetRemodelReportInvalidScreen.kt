/*
 * Shows a screen where the user marks a remodel report invalid by entering a remark and attaching
 * up to 8 images, then submitting. The remark, image list and loading state all live in the shared
 * RemodelReportDetailViewModel, so this composable only reads that state and sends user actions
 * back to it. Images come from the system picker, which opens only after storage permissions are
 * granted. Each picked URI is handed to the view model together with the account token and a
 * resolved file path. Submitting calls setInvalid, and on success it sets the view model's refresh
 * flag and leaves the screen.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.material.Text
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.StoragePermissionsStateRequest
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.toFilePath
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.scaffold.HTScaffold
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel
import com.belterel.ihouseerpa.uploadattachment.ui.RemarkAndImages
import kotlinx.coroutines.launch

@Composable
fun SetRemodelReportInvalidScreen(navController: NavController, viewModel: RemodelReportDetailViewModel, id: String) {
    val localInstalerERPAPPViewModel = LocalIHouseERPAppViewModel.current
    val account by localInstalerERPAPPViewModel.account.collectAsStateWithLifecycle()
    // The report is the first item in the paging state, so it is null while that list is empty,
    // and submitting then does nothing.
    val reportDetail = viewModel.pagingDataState.items.firstOrNull()
    val loadingState = viewModel.loadingState
    val invalidRemarkState = viewModel.invalidRemark
    val uploadImagesState = viewModel.uploadImagesState
    val permissionsState =
        rememberMultiplePermissionsState(
            permissions =
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
        )
    val context = LocalContext.current
    // A generic StartActivityForResult contract is used because the picker is launched with a
    // hand-built ACTION_PICK intent rather than a typed contract.
    val getImageLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            val data = activityResult.data
            // A cancelled pick, a missing result intent or a null URI adds nothing, so backing out
            // of the picker leaves the image list unchanged.
            if (resultCode == RESULT_OK && data != null) {
                val uri = data.data
                if (uri != null) {
                    // The account can be null, so its token goes through default(), and the file
                    // path comes from resolving the URI against the current context.
                    viewModel.addImage(account?.userToken.default(), uri, uri.toFilePath(context).default(""))
                }
            }
        }
    val coroutineScope = rememberCoroutineScope()

    // The coroutine runs in the composition's scope, so it is cancelled if this screen leaves
    // composition before setInvalid returns.
    val onSubmit: () -> Unit = {
        coroutineScope.launch {
            if (reportDetail == null) {
                return@launch
            }

            val token = account?.userToken.default()

            // The id comes from the navigation argument, not from reportDetail, which only decides
            // whether submitting may proceed.
            val result = viewModel.setInvalid(token, id)

            // On failure the screen stays open and nothing here reports the error, so any message
            // has to come from the view model or the scaffold's loading state.
            if (result.isSuccess) {
                // The flag is set before popping, so it is already in place on the shared view
                // model when the previous destination shows again.
                viewModel.waitToRefresh = true
                navController.popBackStack()
            }
        }
    }

    // The scaffold's back action and the top bar's back button both just pop the back stack,
    // without saving the remark or images.
    HTScaffold(
        loadingState = loadingState,
        onBack = {
            navController.popBackStack()
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().background(color = Color.White).statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MyTopBar(
                    title = "置为无效",
                    onBack = {
                        navController.popBackStack()
                    },
                    actions = {
                        TextButton(
                            onClick = onSubmit,
                            content = { Text("提交") },
                        )
                    },
                )
                // Remark edits, image removal and image addition all go through the view model.
                // Adding an image first runs the storage permission request. If permission is
                // denied, an error with a random id is queued through addError instead of opening
                // the picker.
                RemarkAndImages(
                    noteTitle = "无效备注",
                    attachmentTitle = "无效附件图片",
                    attachmentMaxCount = 8,
                    note = invalidRemarkState,
                    noteChange = {
                        viewModel.updateInvalidRemark(it)
                    },
                    uploadImagesState = uploadImagesState,
                    addImageClick = {
                        StoragePermissionsStateRequest(
                            permissionsState = permissionsState,
                            success = {
                                getImageLauncher.launch(
                                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                )
                            },
                            fail = {
                                viewModel.addError(
                                    ErrorMessage(
                                        id = randomId(),
                                        des = "访问文件/存储权限：请先同意授权。若已经禁止，可在设置中授予相关权限",
                                    ),
                                )
                            },
                        )
                    },
                    deleteImageClick = {
                        viewModel.deleteImage(it)
                    },
                )
            }
        },
    )
}
