/*
 * Animates a change of alignment by animating the horizontal and vertical biases separately, then
 * combining them into one BiasAlignment state.
 */
package com.belterel.ihouseerpa.common.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

@Composable
fun animateAlignmentAsState(
    targetAlignment: Alignment,
): State<Alignment> {
    // Only BiasAlignment targets work here; any other Alignment makes this cast throw a
    // ClassCastException.
    val bias = targetAlignment as BiasAlignment

    val horizontalBias by animateFloatAsState(
        targetValue = bias.horizontalBias,
    )

    val verticalBias by animateFloatAsState(
        targetValue = bias.verticalBias,
    )

    return derivedStateOf { BiasAlignment(horizontalBias, verticalBias) }
}
