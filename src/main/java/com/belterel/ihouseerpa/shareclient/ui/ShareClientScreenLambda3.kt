/*
 * Shows the screen for a client that is already shared as a navigation destination. It passes the
 * screen the id held in the shared chooseId state and, when the screen reports success, refreshes
 * the view model in a coroutine.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Destination showing the already-shared consultant screen; refreshes the view model when its callback fires. */
internal class ShareClientScreenLambda3(
    private val subNavController: NavHostController,
    private val chooseId: MutableState<String>,
    private val scope: CoroutineScope,
    private val viewModel: ShareClientViewModel,
) {
    @Composable
    fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        it: NavBackStackEntry,
    ) {
        // The id is read from the state during composition, so a new id in chooseId recomposes
        // this destination with it.
        HadSharedClientConsultantScreen(
            navController = subNavController,
            id = chooseId.value,
            onSuccess = {
                scope.launch {
                    // The refresh is launched in scope, so it runs as long as that scope, not this
                    // composable.
                    viewModel.refresh()
                }
            },
        )
    }
}
