// Stand-in for Huawei HMS Push (not served by any public registry): the members the app calls.
// There is no push service here; the app's own code runs on top of it unchanged.
package com.huawei.hms.push

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/** Base of the app's push service; the platform would call [onNewToken] with a new push token. */
open class HmsMessageService : Service() {
    open fun onNewToken(token: String?, bundle: Bundle?) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

/** Push client settings for one context. */
class HmsMessaging private constructor() {
    var isAutoInitEnabled = false
        private set

    /**
     * This stub only stores the flag, whereas HMS would also start fetching a push token
     * automatically.
     */
    fun setAutoInitEnabled(enabled: Boolean) {
        isAutoInitEnabled = enabled
    }

    companion object {
        private val instance = HmsMessaging()

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = instance
    }
}
