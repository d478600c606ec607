/*
 * Downloads a remote file into the device's public Downloads directory and keeps UI-facing state
 * for it and for errors. download builds a unique file path, stores it in savePath, then in
 * viewModelScope streams the service response through saveFile, publishing each emitted
 * DownloadState to downloadState and turning any exception into Failed. addError sets loadingState
 * to Fail and launches a reset to Init after 1800 ms.
 */
package com.belterel.ihouseerpa.attachment.viewmodel

import android.os.Environment
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.DownloadState
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.common.ext.saveFile
import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DownloadViewModel @Inject constructor(private val service: TheCommonService) : ViewModel() {

    //下载文件路径
    var savePath: String? = null

    // 文件下载流
    var downloadState = MutableStateFlow<DownloadState>(DownloadState.Init)

    /*** 加载状态 */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    /**
     * 下载文件
     * @param downFile 要下载的文件
     */
    fun download(downFile: FileType) {
        // The name is current millis plus a random 0..9999, then randomId and the extension; e.g.
        // millis 1000 and random 42 give "1042<id>.pdf".
        savePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath +
            "/${System.currentTimeMillis() + Random.nextInt(10000)}${randomId()}.${downFile.extension}"
        // The path is captured here, so a later download call that overwrites savePath does not
        // redirect this coroutine's write.
        savePath?.let { path ->
            viewModelScope.launch {
                try {
                    val response = service.downloadFile(downFile.url)
                    // Each state saveFile emits replaces the previous one, so collectors see only
                    // the latest progress.
                    response.saveFile(path).collect {
                        downloadState.value = it
                    }
                } catch (e: Exception) {
                    downloadState.value = DownloadState.Failed(e)
                }
            }
        }
    }

    /**
     * 添加错误消息，触发UI层出错显示，1800毫秒后恢复初始状态
     * @param errorMessage 错误信息
     */
    fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(errorMessage)

        // Each call starts its own reset: with errors at 0 and 1000 ms, the first reset at 1800 ms
        // clears the second error after 800 ms.
        viewModelScope.launch {
            delay(1800)
            loadingState = LoadingState.Init
        }
    }
}
