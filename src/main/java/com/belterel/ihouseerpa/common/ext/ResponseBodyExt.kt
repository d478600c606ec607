/*
 * Copies an OkHttp response body into the file at path on the IO dispatcher and reports progress
 * as a flow: Downloading percentages, then Finished, or Failed with the exception; equal
 * consecutive states are dropped.
 */
package com.belterel.ihouseerpa.common.ext

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

fun ResponseBody.saveFile(path: String): Flow<DownloadState> = flow {
    emit(DownloadState.Downloading(0))
    try {
        val file = File(path)
        byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val contentLength = contentLength()
                var totalBytesRead = 0L
                // 16 shl 9 gives an 8192-byte buffer.
                val buffer = ByteArray(16 shl 9)
                var bytes = inputStream.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (0 <= bytes) {
                    outputStream.write(buffer, 0, bytes)
                    totalBytesRead += bytes
                    bytes = inputStream.read(buffer)
                    // Example: 4096 of 8192 bytes gives 50; an unknown length of -1 always takes
                    // the else branch, emitting -1.
                    if (totalBytesRead <= contentLength) //防止下载进度大于100
                        emit(DownloadState.Downloading(((100 * totalBytesRead) / contentLength).toInt()))
                    else emit(DownloadState.Downloading(-1))
                }
            }
        }
        emit(DownloadState.Finished)
    } catch (e: Exception) {
        emit(DownloadState.Failed(e))
    }
}.flowOn(Dispatchers.IO)
    .distinctUntilChanged()
