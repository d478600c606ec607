/*
 * Supplies a fixed text label as composable content inside a row scope.
 */
package com.belterel.ihouseerpa.bulidingsearch.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val BuildingsSearchScreenLambda1: @Composable RowScope.() -> Unit = { Text(text = "搜索") }
