/*
 * Defines composable row content that shows the fixed label 查看客源 at font size 14.aSp; exposed as
 * lambda4.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.common.ext.aSp

internal val TakeLookScreenLambda4: @Composable RowScope.() -> Unit = {
    Text("查看客源", fontSize = 14.aSp)
}
