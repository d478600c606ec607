/*
 * Holds one shared RowScope lambda that draws the cancel label ("取消") as plain Text.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$ReportToRejectOrPassScreenKt` {

    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
}
