/*
 * Holds a file's URL, name, extension, image flag and icon drawable.
 */
package com.belterel.ihouseerpa.common.ext

import androidx.annotation.DrawableRes

data class FileType(
    val url: String, val name: String, val extension: String, val isImage: Boolean,
    @DrawableRes val icon: Int
)
