/*
 * Bundles a snackbar's composable content, its shown flag and an optional dismiss callback.
 */
package unnamed

import androidx.compose.runtime.Composable

data class MySnackbarData (
    val content: @Composable () -> Unit,
    val visible: Boolean = false,
    val onDismissRequest: (() -> Unit)?
)
