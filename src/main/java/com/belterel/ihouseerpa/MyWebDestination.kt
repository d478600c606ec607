/*
 * Opens MyWebScreen from navigation using the "url" and "title" string arguments carried by the
 * back stack entry.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.common.ui.MyWebScreen

internal class MyWebDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        val url = backStackEntry.arguments?.getString("url")
        val title = backStackEntry.arguments?.getString("title")
        // Absent arguments become empty strings. Title is passed before url, which is the reverse
        // of the order in which they are read above.
        MyWebScreen(navController, title.orEmpty(), url.orEmpty())
    }

}
