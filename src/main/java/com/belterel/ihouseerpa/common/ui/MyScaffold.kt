package com.belterel.ihouseerpa.common.ui

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Empty by default, so a scaffold adds no container content unless the caller supplies one.
 */
@Composable
internal fun MyScaffoldDefaultContainer() {

}

@Composable
internal fun MyScaffoldDefaultSnackBar(hostState: SnackbarHostState) {
    // Every snackbar from this host state is drawn with MySnackbar instead of the stock layout.
    SnackbarHost(hostState) { MySnackbar(it) }
}
