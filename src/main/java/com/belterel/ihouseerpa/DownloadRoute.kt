/*
 * Composable route entry that parses the "fileJson" string argument with Gson into one FileType
 * and shows DownloadScreen for it.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.attachment.ui.DownloadScreen

internal class DownloadRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        val item: com.belterel.ihouseerpa.common.ext.FileType? = run {
            val value = it.arguments?.getString("fileJson")
            val s = value.orEmpty()
            // Malformed JSON makes fromJson throw instead of returning null.
            Gson().fromJson(s, com.belterel.ihouseerpa.common.ext.FileType::class.java)
        }
        // Nothing is drawn when the argument is missing or empty, because Gson returns null for
        // empty input.
        if (item != null) {
            DownloadScreen(
                navController,
                item
            )
        }
    }
}
