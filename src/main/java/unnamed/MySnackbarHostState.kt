/*
 * Keeps the current snackbar in Compose state, so composables that read it recompose when
 * showSnackbar replaces it or dismiss hides it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// スナックバーの状態(表示する要素とスナックバーの表示状態)を伝達するクラス。
class MySnackbarHostState {
    var currentSnackbarData by mutableStateOf<MySnackbarData?>(null)
        private set

    val isShow: Boolean get() = currentSnackbarData?.visible == true

    fun showSnackbar(
        onDismissRequest: (() -> Unit)? = null,
        content: @Composable () -> Unit
    ) {
        currentSnackbarData = MySnackbarData(content, true, onDismissRequest)
    }

    fun dismiss() {
        // Copies instead of clearing, so the content and callback are kept; stays null if nothing
        // was ever shown.
        currentSnackbarData = currentSnackbarData?.copy(visible = false)
    }
}
