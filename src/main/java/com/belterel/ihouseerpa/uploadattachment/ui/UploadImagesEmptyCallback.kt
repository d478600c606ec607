package com.belterel.ihouseerpa.uploadattachment.ui

// No-op callback
private val UploadImagesEmptyCallback: () -> Unit = {
}
