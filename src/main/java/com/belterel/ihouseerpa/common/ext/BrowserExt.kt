/*
 * Opens a URL in a Custom Tab with a tinted toolbar, white by default.
 */
package com.belterel.ihouseerpa.common.ext

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun launchCustomChromeTab(
    context: Context, url: String, color: Color = Color.White
) {
    // The Compose color becomes an ARGB int and is set as the default scheme for every color mode.
    val params = CustomTabColorSchemeParams.Builder().setToolbarColor(color.toArgb()).build()
    val intent = CustomTabsIntent.Builder().setDefaultColorSchemeParams(params).build()
    intent.launchUrl(context, Uri.parse(url))
}
