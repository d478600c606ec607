/*
 * Holds shared RowScope content lambdas that draw fixed labels, reject ("驳回") and approve
 * ("审核通过"), each as plain Text with default styling.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$ReportDetailScreenKt` {

    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("驳回")
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("审核通过")
    }
}
