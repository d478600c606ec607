/*
 * Holds two shared composable lambdas for the remark screen. One is a save label for a button row,
 * and the other is a gray prompt text. Both use 14.aSp.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.grayAA

object `ComposableSingletons$RemarkScreenKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存",
            fontSize = 14.aSp
        )
    }

    /**
     * The grayAA color sets the prompt apart from entered text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = "请输入想说的...",
            fontSize = 14.aSp,
            color = grayAA
        )
    }
}
