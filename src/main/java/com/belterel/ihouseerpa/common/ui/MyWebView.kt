package com.belterel.ihouseerpa.common.ui

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.WebView as AccompanistWebView
import com.google.accompanist.web.rememberWebViewState as accompanistRememberWebViewState

/** The state of a web page loaded from [url]. */
@Composable
fun rememberWebViewState(url: String): WebViewState = accompanistRememberWebViewState(url)

/** Shows the page of [state]; [onCreated] sets the WebView up before the page loads. */
@Composable
fun MyWebView(state: WebViewState, modifier: Modifier = Modifier, onCreated: (WebView) -> Unit = {}) {
    // A WebView starts with JavaScript off, so pages that need it must turn it on in [onCreated].
    AccompanistWebView(state = state, modifier = modifier, onCreated = onCreated)
}
