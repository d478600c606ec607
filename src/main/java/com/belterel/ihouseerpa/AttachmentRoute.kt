/*
 * Composable route entry that reads the "attachments" JSON string from the back stack entry's
 * arguments, parses it with Gson into a list of FileType, and shows AttachmentScreen with that
 * list.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.attachment.ui.AttachmentScreen

internal class AttachmentRoute(
	private val navController:
		NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, it: NavBackStackEntry) {
        val attachments: List<com.belterel.ihouseerpa.common.ext.FileType>? =
            run {
                val value = it.arguments?.getString("attachments")
                val s = value.orEmpty()
                // Gson returns null for an empty string, so a missing argument ends up as an empty
                // list through orEmpty below.
                Gson().fromJson(s, AttachmentsTypeToken().type)
            }
        AttachmentScreen(
            navController,
            attachments.orEmpty()
        )
    }
}
