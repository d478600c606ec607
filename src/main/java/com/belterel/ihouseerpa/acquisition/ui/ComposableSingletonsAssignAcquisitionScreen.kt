/*
 * Holds four reusable row-scoped content lambdas, each showing one fixed label; the first three
 * use the default text size, while the fourth sets 14.aSp.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp

object ComposableSingletonsAssignAcquisitionScreen {
    internal val lambda_1: @Composable RowScope.() -> Unit =
        @Composable {
            Text("待分配")
        }

    internal val lambda_2: @Composable RowScope.() -> Unit =
        @Composable {
            Text("已分配未完善")
        }

    internal val lambda_3: @Composable RowScope.() -> Unit =
        @Composable {
            Text("已完善")
        }

    internal val lambda_4: @Composable RowScope.() -> Unit =
        @Composable {
            // Only this label sets an explicit size, the same 14.aSp used by the consultant
            // screen's label.
            Text("分配获客", fontSize = 14.aSp)
        }
}
