/*
 * Supplies a composable placeholder that shows a fixed NULL text label.
 */
package com.belterel.ihouseerpa

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val bottomSheetNullLabel: @Composable() (() -> Unit) = { Text("NULL") }
