/*
 * Downloads an update file and tracks it for the UI. download picks a path in the public Downloads
 * directory and fetches the body through the service. It then streams saveFile's DownloadState
 * values into downloadState. addError shows a failure in loadingState for 1800 ms, and
 * setIgnoreVersionNum persists a version to skip.
 */
package com.belterel.ihouseerpa.update

import android.os.Environment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.di.DataStoreManager
import com.belterel.ihouseerpa.common.ext.DownloadState
import com.belterel.ihouseerpa.common.ext.saveFile
import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.common.util.LoadingState

import java.io.File

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UpdateViewModel @Inject constructor(
    private val service: TheCommonService,
    private val dataStore: DataStoreManager
) : ViewModel() {

    var savePath: String? = null
    var downloadState = MutableStateFlow<DownloadState>(DownloadState.Init)
    var loadingState: LoadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    suspend fun setIgnoreVersionNum(versionNum: String) {
        dataStore.setIgnoreVersionNum(versionNum)
    }

    fun download(url: String) {
        val name = File(url).name
        // The prefix is the sum of the current millis and a random 0–9999, placed directly before
        // the name. For example, URL ".../app.apk" at millis 1000 with random 42 gives
        // ".../1042app.apk".
        savePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
                "/${System.currentTimeMillis() + Random.nextInt(10000)}" + name
        savePath?.let { path ->
            viewModelScope.launch {
                try {
                    val body = service.downloadFile(url)
                    // Each state emitted while saving replaces the previous value.
                    body.saveFile(path).collect {
                        downloadState.value = it
                    }
                } catch (e: Exception) {
                    // A failure in either the request or the save ends as Failed carrying the
                    // exception.
                    downloadState.value = DownloadState.Failed(e)
                }
            }
        }
    }

    fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            // Each call starts its own timer before resetting to Init.
            delay(1800)
            loadingState = LoadingState.Init
        }
    }
}
