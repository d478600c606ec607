/*
 * Supplies a row-scoped composable that draws one fixed text label as button content.
 */
package com.belterel.ihouseerpa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val appTestButtonLabel: @Composable() (RowScope.() -> Unit) = { Text("返回") }
