/*
 * Captures the generic type List<FileType> so Gson can deserialize a typed list.
 */
package com.belterel.ihouseerpa

import com.google.gson.reflect.TypeToken

internal class AttachmentsTypeToken : TypeToken<List<com.belterel.ihouseerpa.common.ext.FileType>>()
