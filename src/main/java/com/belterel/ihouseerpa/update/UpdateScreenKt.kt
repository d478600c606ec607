/*
 * Shows an app-update screen for a given VersionInfo and drives the download and install of the
 * new APK through UpdateViewModel. The view model's downloadState flow decides which controls
 * appear: Init offers a download, Downloading shows a spinner with progress, Finished offers
 * install, and Failed offers a retry, a browser fallback and the error text. A download only
 * starts from a permission callback, so the storage permissions must be granted before
 * viewModel.download runs. When updateType is "2" an extra button lets the user leave the screen,
 * and in the Init and Failed states it also records the version as ignored.
 */
package com.belterel.ihouseerpa.update

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.DownloadState
import com.belterel.ihouseerpa.common.ext.StoragePermissionsStateRequest
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.home.model.VersionInfo
import com.belterel.ihouseerpa.ui.theme.blue12
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.green17
import java.io.File
import kotlinx.coroutines.launch

/**
 * info may be null; the version label then shows its "--" fallback, and the ignore buttons never
 * appear because the updateType check against "2" fails for null.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun UpdateScreen(
    navController: NavController,
    info: VersionInfo?,
) {
    // Obtained through Hilt, so downloadState, savePath and queued errors live in the ViewModel
    // and survive recomposition and configuration changes instead of being held in composable
    // state.
    val viewModel: UpdateViewModel = hiltViewModel()
    // Collection is lifecycle-aware, so updates pause while the lifecycle is below STARTED.
    // Because this is a delegated property, later branches cannot smart-cast it and must read
    // subtype fields through as?.
    val downloadState by viewModel.downloadState.collectAsStateWithLifecycle()
    val loadingState = viewModel.loadingState
    val context = LocalContext.current
    // The scope is tied to this composition, so coroutines launched from button clicks are
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Both storage permissions are requested as one group. The download and retry buttons pass
    // this state object to StoragePermissionsStateRequest, and it is remembered so the grant
    // result carries across recompositions.
    val storagePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    )
    BackHandler(enabled = false) {
    }
    // The Column fills this fixed-height box, and LoadingBottomSheet is declared after it, so the
    // Box draws the sheet above the screen content.
    Box(modifier = Modifier.fillMaxWidth().height(600.aDp)) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = customPadingLeft)
                .padding(top = 20.aDp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .size(50.aDp)
                    .clip(RoundedCornerShape(10.aDp)),
            )
            SpacerH(10.aDp)
            Text(
                text = "示 例 应 用",
                color = blue12,
                fontSize = 20.aSp,
                fontWeight = FontWeight(1000),
            )
            SpacerH(10.aDp)
            // The label is the literal "v" followed by versionNum, with "--" as the fallback when
            // info or its version is missing.
            Text(
                text = "v" + info?.versionNum.default("--"),
                color = blue12,
                fontSize = 15.aSp,
                fontWeight = FontWeight(1000),
            )
            SpacerH(10.aDp)
            Text(
                info?.description.default(),
                modifier = Modifier.padding(start = customPadingLeft, end = customPadingLeft),
                color = grayAA,
                fontSize = 12.aSp,
                lineHeight = 25.aSp
            )
            SpacerWeight()
            when (downloadState) {
                is DownloadState.Init -> {
                    // This is a plain string comparison, so only an updateType of exactly "2"
                    // shows the ignore button. Any other value, or a null info, leaves only the
                    // download button.
                    if (info?.updateType == "2") {
                        //    忽略此版本,不再更新
                        OutlinedButton(
                            onClick = {
                                coroutineScope.launch {
                                    // This runs in the launched coroutine before popBackStack, so
                                    // the screen closes only after the ignore call returns. A null
                                    // version is passed as an empty string.
                                    viewModel.setIgnoreVersionNum(info?.versionNum ?: "")
                                    navController.popBackStack()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.aDp),

                            shape = CircleShape,
                            border = BorderStroke(1.dp, blue42)
                        ) {
                            Text("忽略此版本", color = blue42)
                        }
                        SpacerH(18.aDp)
                    }
                    // The click does not download directly; the permission helper decides. On
                    // success it calls download with the APK URL, and on denial it adds an
                    // ErrorMessage with a new randomId to the view model.
                    Button(
                        onClick = {
                            StoragePermissionsStateRequest(
                                permissionsState = storagePermissionsState,
                                success = {
                                    viewModel.download(info?.apkUrl ?: "")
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
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.aDp),
                        shape = CircleShape
                    ) {
                        Text("立即下载")
                    }
                }

                is DownloadState.Downloading -> {
                    // A fixed 200 by 50 box centres the 40dp spinner, with the numeric progress
                    // drawn on top of it.
                    Box(
                        modifier = Modifier.size(200.aDp, 50.aDp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            strokeWidth = 3.dp
                        )
                        // Progress is read through as? and defaults to 0. Only values from 0 to
                        // 100 are printed, as a bare number without a percent sign: 42 shows "42",
                        // while -1 or 150 leaves just the spinner.
                        if (((downloadState as? DownloadState.Downloading)?.progress ?: 0) in 0..100) {
                            Text(text = ((downloadState as? DownloadState.Downloading)?.progress ?: 0).toString())
                        }
                    }
                }

                is DownloadState.Finished -> {
                    // In the finished state this button only pops the back stack; unlike the Init
                    // and Failed branches, it does not call setIgnoreVersionNum.
                    if (info?.updateType == "2") {
                        OutlinedButton(
                            onClick = {
                                navController.popBackStack()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.aDp),
                            shape = CircleShape,
                            border = BorderStroke(1.dp, blue42)
                        ) {
                            Text("忽略此版本", color = blue42)
                        }
                        SpacerH(18.aDp)
                    }
                    // Install hands the downloaded file to the system package installer through an
                    // ACTION_VIEW intent with the APK MIME type. FileProvider turns
                    // viewModel.savePath into a content URI under the authority
                    // "com.belterel.ihouseerpa". That authority must match a provider whose paths
                    // cover the file, or getUriForFile throws. Assigning flags replaces any others
                    // with the read grant, so the receiving app can open that URI.
                    Button(
                        onClick = {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            val uri = FileProvider.getUriForFile(
                                context,
                                "com.belterel.ihouseerpa",
                                File(viewModel.savePath ?: "")
                            )
                            intent.setDataAndType(uri, "application/vnd.android.package-archive")
                            context.startActivity(intent)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.aDp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = green17,
                            contentColor = Color.White
                        )
                    ) {
                        Text("安装")
                    }
                }

                is DownloadState.Failed -> {
                    // This uses the same ignore handling as the Init branch: the version is stored
                    // before the screen pops.
                    if (info?.updateType == "2") {
                        OutlinedButton(
                            onClick = {
                                coroutineScope.launch {
                                    viewModel.setIgnoreVersionNum(info?.versionNum ?: "")
                                    navController.popBackStack()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.aDp),
                            shape = CircleShape,
                            border = BorderStroke(1.dp, blue42)
                        ) {
                            Text("忽略此版本", color = blue42)
                        }
                        SpacerH(18.aDp)
                    }

                    // Retry repeats the Init download path with the same permission check,
                    // differing only in the message queued on denial.
                    Button(
                        onClick = {
                            StoragePermissionsStateRequest(
                                permissionsState = storagePermissionsState,
                                success = {
                                    viewModel.download(info?.apkUrl ?: "")
                                },
                                fail = {
                                    viewModel.addError(
                                        ErrorMessage(
                                            id = randomId(),
                                            des = "请先授权应用访问文件权限。若已经禁止，可在设置中授予应用访问文件权限"
                                        )
                                    )
                                }
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.aDp),
                        shape = CircleShape,
                    ) {
                        Text("重新下载")
                    }
                    SpacerH(18.aDp)
                    // This fallback sends the raw apkUrl to whichever app handles ACTION_VIEW for
                    // that URI, normally a browser, so the APK can be fetched outside the app.
                    Button(
                        onClick = {
                            val uri = Uri.parse(info?.apkUrl ?: "")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.aDp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = blueE6,
                            contentColor = blue42
                        )
                    ) {
                        Text("引导用户手动去系统自带的浏览器地址栏粘贴这个URL地址下载apk")
                    }
                    SpacerH(40.aDp)
                    // The fixed prefix and the description of the Failed error are joined by a
                    // newline. "未知原因" is the fallback when the description is missing, and
                    // maxLines 3 clips longer text.
                    Text(
                        text = "下载失败: (请先在设置-权限中查看是否开启文件存储权限)\n" + (downloadState as? DownloadState.Failed)?.error.errorDes().default(
                            "未知原因"
                        ),
                        color = gray99,
                        fontSize = 14.aSp,
                        maxLines = 3,
                    )
                }
            }
            // A bottom spacer keeps the last control clear of the lower edge of the 600-high box.
            SpacerH(40.aDp)
        }
//        这个位置只是添加弹框
        LoadingBottomSheet(loadingState)
    }
}
