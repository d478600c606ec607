/*
 * Holds the uploaded entries and a mutable, nullable pair of the image being uploaded and its
 * LoadingState.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

import android.net.Uri
import com.belterel.ihouseerpa.common.util.LoadingState

data class UploadImagesState(
    val uploadedList: List<String>,
    var uploadingImage: Pair<Uri, LoadingState>?,
)
