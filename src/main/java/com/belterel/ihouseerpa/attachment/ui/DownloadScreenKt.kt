/*
 * Shows a download page for one attachment, described by a FileType: its icon, a fixed-height slot
 * for the saved path, a hint text, and an action area chosen by the DownloadViewModel's download
 * state. In Init and Failed, the button goes through StoragePermissionsStateRequest with the
 * remembered storage permissions. On success it calls model.download(file), and on failure it
 * posts an ErrorMessage to the model. Each new downloadState value recomposes the when block, so
 * Downloading, Failed and Finished swap their own controls. Another app is reached through intents
 * built from the context captured during composition.
 */
package com.belterel.ihouseerpa.attachment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.DownloadState
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.common.ext.MIMEMap
import com.belterel.ihouseerpa.common.ext.StoragePermissionsStateRequest
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayEC
import androidx.compose.foundation.lazy.LazyColumn as LazyColumnAlias
import androidx.compose.material.Text as TextAlias
import androidx.compose.material.Button as ButtonAlias
import androidx.compose.foundation.Image as ImageAlias
import androidx.compose.ui.platform.LocalContext as LocalContextAlias
import androidx.compose.ui.res.painterResource as painterResourceAlias
import androidx.compose.ui.text.style.TextAlign as TextAlignAlias
import androidx.compose.ui.Alignment as AlignmentAlias
import androidx.compose.ui.Modifier as ModifierAlias
import androidx.compose.material.ButtonDefaults as ButtonDefaultsAlias
import androidx.compose.foundation.layout.Arrangement as ArrangementAlias
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet as LoadingBottomSheetAlias
import com.belterel.ihouseerpa.common.ui.MyTopBar as MyTopBarAlias
import android.content.Intent as IntentAlias
import android.net.Uri as UriAlias
import androidx.core.content.FileProvider as FileProviderAlias
import java.io.File

/**
 * The body runs inside with(Modifier), so statusBarsPadding() at the top of the Column is called
 * on the Modifier companion without naming it. Calls elsewhere still write Modifier explicitly.
 */
@Composable
fun DownloadScreen(navController: NavController, file: FileType) = with(ModifierAlias) {

    // hiltViewModel returns the same instance for the current ViewModelStoreOwner, so the download
    // state and savePath survive recomposition instead of being rebuilt each time this function
    // runs.
    val model = hiltViewModel<DownloadViewModel>()

    // The collected flow only updates while the lifecycle is at least STARTED. Because state is a
    // delegated property, every read gets the latest value, but the compiler cannot smart-cast it
    // inside when, which is why later branches use as? casts.
    val state by model.downloadState.collectAsStateWithLifecycle()
    // loadingState is read straight from the model and passed only to the bottom sheet at the end,
    // separate from downloadState.
    val loadingState = model.loadingState

    // Both storage permissions are requested together. The same remembered state object is shared
    // by the Init and Failed buttons, so a grant from one is seen by the other.
    val fileAccessState = rememberMultiplePermissionsState(
        listOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,// 读取外部存储
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,// 写入外部存储
        )
    )

    // The context is captured during composition because the onClick lambdas run outside it, where
    // LocalContext cannot be read.
    val context = LocalContextAlias.current

    Column(
        statusBarsPadding().fillMaxSize(),
        verticalArrangement = ArrangementAlias.Top,
        horizontalAlignment = AlignmentAlias.CenterHorizontally,
    ) {
        //导航栏
        MyTopBarAlias(
            title = "附件下载",
            showBack = true
        ) { }

        //内容
        SpacerH(100.aDp)
        // file.icon must be a drawable resource id. The null contentDescription marks the image as
        // decorative.
        ImageAlias(painter = painterResourceAlias(file.icon), contentDescription = null, Modifier.size(100.aDp))
        SpacerH(20.aDp)


        // 文件保存路径 状态为下载完成后展示
        Box(Modifier.fillMaxWidth().height(60.aDp), contentAlignment = AlignmentAlias.TopStart) {
            // The surrounding Box keeps its 60 aDp height in every state, so the path showing up
            // on Finished does not push the controls below it down. A null savePath is shown as
            // empty text.
            if (state == DownloadState.Finished) {
                TextAlias(
                    text = (model.savePath ?: ""),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 60.aDp),
                    fontSize = 14.aSp,
                    textAlign = TextAlignAlias.Center,
                    maxLines = 3,
                )
            }
        }

        // This spacer and the hint text below render in every state, including Downloading.
        SpacerH(10.aDp)
        TextAlias(
            text = "暂不支持打开此类文件，你可以使用其他应用打开并预览",
            modifier = Modifier.padding(horizontal = 80.aDp),
            color = gray99,
            fontSize = 14.aSp,
            textAlign = TextAlignAlias.Center
        )
        SpacerH(100.aDp)

        // Only the four listed states get controls. Any other state falls into the empty else and
        // leaves the action area blank.
        when (state) {
            is DownloadState.Init -> {
                // Tapping the button does not download directly. The permission request decides
                // which callback runs, so the download starts only after the storage permissions
                // are granted.
                ButtonAlias(
                    onClick = {
                        StoragePermissionsStateRequest(
                            permissionsState = fileAccessState,
                            success = { model.download(file) },
                            fail = {
                                model.addError(
                                    ErrorMessage(
                                        randomId(),
                                        "访问文件/存储权限：请先同意授权。若已经禁止，可在设置中授予相关权限"
                                    )
                                )
                            }
                        )
                    },
                    Modifier.size(200.aDp, 50.aDp)
                ) { TextAlias(text = "打开", fontSize = 16.aSp, color = Color.White) }
            }

            is DownloadState.Downloading -> {
                // The 200 by 50 aDp box matches the button size of the other states, so switching
                // to Downloading keeps the layout steady.
                Box(Modifier.size(200.aDp, 50.aDp), contentAlignment = AlignmentAlias.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(40.dp), strokeWidth = 3.dp)

                    // If the cast fails, progress falls back to 0. A value outside 0..100, for
                    // example -1, hides the number and leaves only the spinner.
                    val progress = (state as? DownloadState.Downloading)?.progress ?: 0
                    if (progress in 0..100){
                        // The number is shown as a bare integer over the spinner, such as 42, with
                        // no percent sign.
                        TextAlias(text = ((state as? DownloadState.Downloading)?.progress ?: 0).toString())
                    }
                }
            }

            is DownloadState.Failed -> {
                // The retry repeats the exact permission flow of the Init button. A denied
                // permission after a failure adds a new ErrorMessage with a fresh randomId each
                // time.
                ButtonAlias(
                    onClick = {
                        StoragePermissionsStateRequest(
                            permissionsState = fileAccessState,
                            success = { model.download(file) },
                            fail = {
                                model.addError(
                                    ErrorMessage(
                                        randomId(),
                                        "访问文件/存储权限：请先同意授权。若已经禁止，可在设置中授予相关权限"
                                    )
                                )
                            }
                        )
                    },
                    Modifier.size(200.aDp, 50.aDp)
                ) { TextAlias(text = "重试下载", fontSize = 16.aSp, color = Color.White) }

                SpacerH(18.aDp)
                // Hands the remote file.url to whatever app handles ACTION_VIEW for that URI,
                // without using the local download at all.
                ButtonAlias(
                    onClick = {
                        val intent = IntentAlias(IntentAlias.ACTION_VIEW, UriAlias.parse(file.url))
                        context.startActivity(intent)
                    },
                    Modifier.fillMaxWidth().height(50.aDp),
                    shape = CircleShape,
                    colors = ButtonDefaultsAlias.buttonColors(
                        backgroundColor = blueE6,
                        contentColor = blue42,
                    ),
                ) { TextAlias(text = "下载到根目录", fontSize = 16.aSp, color = Color.White) }

                SpacerH(40.aDp)
                // The error text sits in a LazyColumn, so a long error description can scroll
                // instead of overflowing the screen.
                LazyColumnAlias(modifier = Modifier.padding(20.aDp)) {
                    item {
                        // Joins a fixed prefix with the Failed state's error description. The
                        // description passes through default_ with a fallback text, which covers a
                        // null error or a failed cast.
                        TextAlias(
                            text = "下载失败: (请先在设置-权限中查看是否开启文件存储权限)\n" +
                                    (state as? DownloadState.Failed)?.error.errorDes().default_("未知原因"),
                            color = gray99,
                            fontSize = 14.aSp
                        )
                    }
                }
            }

            is DownloadState.Finished -> {
                // Opens the saved file in another app through a content URI. The URI comes from
                // the FileProvider registered under authority "com.belterel.ihouseerpa", so the
                // authority string and the provider's path config must cover the save location.
                // NEW_TASK allows the start, and the read/write grant flags let the receiving app
                // use the URI.
                ButtonAlias(
                    onClick = {
                        val intent = IntentAlias()
                        intent.addFlags(IntentAlias.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(IntentAlias.FLAG_GRANT_READ_URI_PERMISSION or IntentAlias.FLAG_GRANT_WRITE_URI_PERMISSION)
                        intent.action = IntentAlias.ACTION_VIEW

                        val fileUri =
                            FileProviderAlias.getUriForFile(
                                context,
                                "com.belterel.ihouseerpa",
                                File((model.savePath ?: ""))
                            )


                        val fileType = MIMEMap[".${file.extension}"]
                        intent.setDataAndType(fileUri, fileType ?: "*/*")
                        context.startActivity(intent)
                    },
                    Modifier.size(200.aDp, 50.aDp)
                ) { TextAlias(text = "打开", fontSize = 16.aSp, color = Color.White) }

                // A second button leads to the same remote-URL handoff as in the Failed branch,
                // styled with grey colors and smaller text.
                SpacerH(40.aDp)
                ButtonAlias(
                    onClick = {
                        val intent = IntentAlias(IntentAlias.ACTION_VIEW, UriAlias.parse(file.url))
                        context.startActivity(intent)
                    },
                    Modifier.size(200.aDp, 50.aDp),
                    colors = ButtonDefaultsAlias.buttonColors(
                        backgroundColor = grayEC,
                        contentColor = gray66
                    )
                ) { TextAlias(text = "下载到根目录", fontSize = 14.aSp, color = Color.White) }
            }

            else -> {}
        }
    }

    // The sheet is placed after the Column and is driven only by loadingState, so it shows
    // independently of which download branch is active.
    LoadingBottomSheetAlias(loadingState)
}
