/*
 * Push messaging service whose token callback only delegates to HmsMessageService.
 */
package com.belterel.ihouseerpa.push

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService

class MyHmsMessageService : HmsMessageService() {
    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
    }
}
