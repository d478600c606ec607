package com.belterel.ihouseerpa.common.ext

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * A file path for a picked content: the content copied into the app's cache under its display
 * name. Null when the content can't be read.
 */
fun Uri.toFilePath(context: Context): String? {
    if (scheme == "file") return path
    // Prefers the provider's display name and falls back to the URI's last path segment. With
    // neither available, the function returns null.
    val name = context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: lastPathSegment?.substringAfterLast('/') ?: return null
    // Keeping only the part after the last '/' stops the copy from landing outside cacheDir. A
    // file of the same name already there is overwritten.
    val file = File(context.cacheDir, name.substringAfterLast('/'))
    // The cache file is created only after the stream opens, so an unreadable URI leaves no empty
    // file behind.
    val input = context.contentResolver.openInputStream(this) ?: return null
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file.absolutePath
}
