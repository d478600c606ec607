package com.belterel.ihouseerpa.common.ext

import com.belterel.ihouseerpa.R

import java.io.File

fun String?.default(value: String = ""): String {
    // Null and empty both fall back to the given value.
    return if (isNullOrEmpty()) value else this
}

fun String.fileType(): FileType {
    val imageTypes = listOf("jpg", "png", "jpeg")
    // Extension and name are lowercased, so "A.PNG" counts as an image with type "png".
    val fileTypeTemp = File(this).extension.lowercase()
    val fileName = File(this).name.lowercase()
    return FileType(
        url = this,
        name = fileName,
        extension = fileTypeTemp,
        isImage = imageTypes.contains(fileTypeTemp),
        icon = when (fileTypeTemp) {
            "doc", "docx" -> R.mipmap.icon_word
            "pdf" -> R.mipmap.icon_pdf
            "ppt", "pptx" -> R.mipmap.icon_ppt
            "xls", "xlsx" -> R.mipmap.icon_excel
            else -> R.mipmap.icon_file
        })
}

/**
 * The receiver-less form of [String.default]: null and empty both give the fallback.
 */
@JvmName("defaultOf")
fun default(text: String?, defaultValue: String = ""): String = text.default(defaultValue)

/**
 * [String.default] with a fallback that must be given; also written infix: `text default_ "--"`.
 */
infix fun String?.default_(value: String): String = default(value)

@JvmName("defaultOf_")
fun default_(text: String?, value: String): String = text.default(value)
