/*
 * Holds one reusable row-scoped content lambda showing a fixed label at size 14.aSp, shared by
 * every caller.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp

object ComposableSingletonsAssignAcquisitionConsultantScreen {
    internal val lambda_1: @Composable RowScope.() -> Unit =
        @Composable {
            Text("确定", fontSize = 14.aSp)
        }
}
