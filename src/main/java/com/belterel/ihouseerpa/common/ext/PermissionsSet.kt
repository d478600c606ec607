/*
 * Runs success when permissions are already granted; otherwise runs fail and launches the system
 * request, and nothing here calls success once the user grants. The storage variant skips the
 * check on newer SDKs.
 */
package com.belterel.ihouseerpa.common.ext

import android.os.Build
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
fun MultiplePermissionsState.request(success: ()-> Unit,fail:()->Unit){
    if (allPermissionsGranted) {
        success.invoke()
    } else {
        fail.invoke()
        launchMultiplePermissionRequest()
    }
}

// Storage permissions are not requested above API 32
@OptIn(ExperimentalPermissionsApi::class)
fun StoragePermissionsStateRequest(permissionsState: MultiplePermissionsState,success: () -> Unit,fail: () -> Unit){
    if (Build.VERSION.SDK_INT>32){
        success.invoke()
    }else{
        if (permissionsState.allPermissionsGranted){
            success.invoke()
        }else{
            // fail runs before the request dialog, not after a denial.
            fail.invoke()
            permissionsState.launchMultiplePermissionRequest()
        }
    }
}
