/*
 * Holds one prebuilt Row-scoped composable that shows the label "绑定" (bind) at font size 16.aSp.
 */
package com.belterel.ihouseerpa.bind.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.common.ext.aSp

object `ComposableSingletons$BindScreenKt` {
  internal val lambda_1: @Composable RowScope.() -> Unit = { Text(text = "绑定", fontSize = 16.aSp) }
}
