/*
 * Supplies three fixed pieces of text content: a gray placeholder asking for a termination reason
 * ("请输入终止原因..."), and cancel and confirm-termination labels.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.grayAA

object `ComposableSingletons$ReportToEndScreenKt` {

    /**
     * Unlike the other two, it takes no RowScope receiver, so it can fill a slot outside a row; it
     * is gray and sized 14.aSp.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text("请输入终止原因...", color = grayAA, fontSize = 14.aSp)
    }

    /**
     * The cancel ("取消") and confirm ("确定终止") labels need a RowScope receiver.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text("确定终止")
    }
}
