package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shows the host state's current content in a snackbar while it is visible; tapping it calls the
 * message's onDismissRequest, when it has one.
 */
@Composable
fun MySnackbarHost(hostState: MySnackbarHostState, modifier: Modifier = Modifier) {
    val data = hostState.currentSnackbarData
    AnimatedVisibility(visible = data?.visible == true, modifier = modifier) {
        // Once the data turns null the exit animation has nothing to draw, so the snackbar
        // vanishes at once. Only visible false with data kept animates out.
        if (data != null) {
            Snackbar(
                Modifier
                    .padding(12.dp)
                    .clickable(enabled = data.onDismissRequest != null) { data.onDismissRequest?.invoke() }
            ) { data.content() }
        }
    }
}
