/*
 * Holds one bottom sheet's composable content, visibility flag and optional dismiss callback.
 */
package com.belterel.ihouseerpa.common.ui.bottomsheet

import androidx.compose.runtime.Composable

data class MyBottomSheetData(
    val content: @Composable () -> Unit,
    val visible: Boolean = false,
    val onDismissRequest: (() -> Unit)?
)
