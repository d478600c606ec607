// Stand-in for Huawei AppGallery Connect's options (not served by any public registry). The app
// ships no agconnect-services.json, so every setting reads as empty.
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {
    fun build(context: Context): AGConnectOptions = AGConnectOptions()
}

class AGConnectOptions {
    fun getString(path: String): String = ""
}
