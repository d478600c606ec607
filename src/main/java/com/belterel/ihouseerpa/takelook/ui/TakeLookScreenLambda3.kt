/*
 * Defines composable row content that shows the fixed label 编辑带看 at font size 14.aSp; exposed as
 * lambda3.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.common.ext.aSp

internal val TakeLookScreenLambda3: @Composable RowScope.() -> Unit = {
    Text("编辑带看", fontSize = 14.aSp)
}
