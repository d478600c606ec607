/*
 * Holds three reusable row-scoped content lambdas, each showing one fixed label at the default
 * text size, with no state shared between them.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMyAcquisitionScreen {
    internal val lambda_1: @Composable RowScope.() -> Unit =
        @Composable {
            Text("全部")
        }

    internal val lambda_2: @Composable RowScope.() -> Unit =
        @Composable {
            Text("待完善")
        }

    internal val lambda_3: @Composable RowScope.() -> Unit =
        @Composable {
            Text("已完善发布客源")
        }
}
