/*
 * Wraps Material's Scaffold with the app's defaults: empty top and bottom bars, and a snackbar
 * host that renders each message through MySnackbar. Each call remembers its own ScaffoldState,
 * and Scaffold hands that state's SnackbarHostState to the snackbarHost lambda.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Empty default used for both the top and bottom bar slots.
 */
@Composable
internal fun MyScaffoldDefaultContainer() {

}

/**
 * Default host that draws each queued message with MySnackbar.
 */
@Composable
internal fun MyScaffoldDefaultSnackBar(hostState: SnackbarHostState) {
    SnackbarHost(hostState) { MySnackbar(it) }
}

/**
 * The app's Scaffold: a top bar, a bottom bar and the content, on a white background.
 */
@Composable
fun MyScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = { MyScaffoldDefaultContainer() },
    bottomBar: @Composable () -> Unit = { MyScaffoldDefaultContainer() },
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { MyScaffoldDefaultSnackBar(it) },
    content: @Composable (PaddingValues) -> Unit,
) {
    // The remembered scaffold state supplies the SnackbarHostState that the snackbarHost lambda
    // receives.
    Scaffold(
        modifier = modifier,
        scaffoldState = rememberScaffoldState(),
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        backgroundColor = Color.White,
        content = content
    )
}

/**
 * One snackbar message, with its action button when the message has one.
 */
@Composable
fun MySnackbar(data: SnackbarData) {
    Snackbar(snackbarData = data)
}
