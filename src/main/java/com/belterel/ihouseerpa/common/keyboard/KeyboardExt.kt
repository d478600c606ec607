/*
 * Reports whether the soft keyboard is showing: any bottom IME inset above zero pixels counts as
 * visible.
 */
package com.belterel.ihouseerpa.common.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

@Composable
fun WindowInsets.Companion.isImeVisible(): Boolean {
    val density = LocalDensity.current
    return ime.let{
        // The derived state notifies readers only when the flag flips, not on every inset change.
        remember {
            derivedStateOf { it.getBottom(density) > 0 }
        }
    }.value
}
