/*
 * Helpers for Compose screens: padding from system-bar insets, and two phone actions gated on a
 * runtime permission state. Both phone helpers share one flow: when the permission is granted they
 * act and then call successAction; otherwise they report an ErrorMessage through errorAction and
 * request the permission.
 */
package com.belterel.ihouseerpa.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId

@Composable
fun rememberContentPaddingForScreen(
    additionalTop: Dp = 0.dp,
    ignoreBottom: Boolean = false
): PaddingValues{
    // With ignoreBottom true only the top inset is kept, so the bottom system bar is not padded;
    // additionalTop is still added on top.
    return WindowInsets.systemBars
        .only(if(ignoreBottom) WindowInsetsSides.Top else WindowInsetsSides.Vertical)
        .add(WindowInsets(top = additionalTop))
        .asPaddingValues()
}

/**
 * Opens the dialer prefilled with phone; the number is not dialled until the user confirms.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun toCall(
    phone: String,
    permissionState: PermissionState,
    context: Context,
    successAction: (() -> Unit)? = null,
    errorAction: (ErrorMessage) -> Unit
){
    if (permissionState.status.isGranted) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // The tel: scheme makes the dial intent show phone as the number, e.g. tel:123.
        val uri = Uri.parse("tel:$phone")
        dialIntent.data = uri
        context.startActivity(dialIntent)
        // successAction runs only after startActivity returns without throwing.
        successAction?.invoke()
    } else {
        errorAction(ErrorMessage(randomId(),"请先授权应用拨打电话。若已经禁止，可在设置中授予重新授予"))
        // The error is reported first; the request's result is not awaited here, so a retry needs
        // another call.
        permissionState.launchPermissionRequest()
    }
}

/**
 * Same check as toCall without dialing; context is not used.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun getCallPermission(
    permissionState: PermissionState,
    context: Context,
    successAction: (() -> Unit)? = null,
    errorAction: (ErrorMessage) -> Unit
){
    if (permissionState.status.isGranted) {
        successAction?.invoke()
    } else {
        errorAction(ErrorMessage(randomId(),"请先授权应用拨打电话。若已经禁止，可在设置中授予重新授予"))
        permissionState.launchPermissionRequest()
    }
}
