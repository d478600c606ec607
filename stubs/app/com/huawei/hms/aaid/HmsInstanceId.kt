// Stand-in for Huawei HMS's HmsInstanceId (not served by any public registry). No HMS Core runs
// here, so asking for a push token fails the way it does on a device without HMS Core.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.common.ApiException

class HmsInstanceId private constructor() {
    fun getToken(appId: String?, scope: String?): String =
        throw ApiException(907135000, "HMS Core is not available")

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
