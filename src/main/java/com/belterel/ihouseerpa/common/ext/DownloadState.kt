/*
 * Download lifecycle states: initial, progressing with an Int, finished, or failed with an
 * optional cause.
 */
package com.belterel.ihouseerpa.common.ext

sealed class DownloadState {
    object Init : DownloadState()

    data class Downloading(val progress: Int) : DownloadState()

    object Finished : DownloadState()

    data class Failed(val error: Throwable? = null) : DownloadState()
}
