/*
 * Opens the attachment upload screen. It reads the report id, the process id and a JSON-encoded
 * ReportState from the route arguments. The state is parsed with Gson, and the screen is composed
 * only when parsing yields a value.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.gson.Gson
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.uploadattachment.ui.UploadAttachmentScreen

/** 上传附件页面 */
@ExperimentalAnimationApi
class UploadAttachmentRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Both ids fall back to empty strings when missing, so the screen gets non-null values
        // even when the route leaves them out.
        val reportId = backStackEntry.arguments?.getString("reportId") ?: ""
        val processId = backStackEntry.arguments?.getString("processId") ?: ""
        val reportStateJson = backStackEntry.arguments?.getString("reportStateJson") ?: ""
        // A missing "reportStateJson" argument turns into an empty string, and Gson parses that to
        // null.
        val reportState = Gson().fromJson(reportStateJson, ReportState::class.java)
        // When no state is parsed, the route draws nothing, so the screen is never composed
        // without a ReportState.
        if (reportState != null) {
            UploadAttachmentScreen(navController, reportId, processId, reportState)
        }
    }
}
