/*
 * Keeps one RowScope composable lambda, a text sized 16 through aSp, created once as an object
 * field and reused by callers.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.common.ext.aSp

internal object ComposableSingletonsUserSettingScreenKt {
    internal val lambda_1: (@Composable RowScope.() -> Unit) = {
        Text("退出", fontSize = 16.aSp)
    }
}
