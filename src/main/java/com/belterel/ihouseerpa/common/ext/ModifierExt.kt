/*
 * Compose Modifier helpers: two click modifiers without a ripple, one of which dims the element
 * while pressed, and a shadow painted behind the element with an Android Paint shadow layer. The
 * click helpers use composed, so each element keeps its own remembered MutableInteractionSource
 * across recompositions.
 */
package com.belterel.ihouseerpa.common.ext

import android.graphics.Paint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clickable without a ripple; the element fades to half its opacity while pressed.
 */
fun Modifier.clickAlpha(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    // collectIsPressedAsState reads the same source handed to clickable, so alpha follows touches:
    // 0.5 while held, 1 otherwise.
    val pressed by source.collectIsPressedAsState()
    this
        .alpha(if (pressed) 0.5f else 1f)
        .clickable(source, indication = null, enabled = enabled, onClick = onClick)
}

/**
 * Clickable without any press feedback.
 */
fun Modifier.noRippleClick(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, indication = null, enabled = enabled, onClick = onClick)
}

/**
 * A soft shadow of [color] at [alpha] behind the element, blurred by [shadowBlurRadius], with
 * corners of [cornersRadius] and moved by [offsetX] / [offsetY].
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = drawBehind {
    val shadowColor = color.copy(alpha = alpha).toArgb()
    // The rectangle is filled with the shadow color at zero alpha, so the rectangle stays
    // invisible and only its shadow layer shows.
    val transparent = color.copy(alpha = 0f).toArgb()
    drawIntoCanvas {
        val paint = Paint().apply {
            this.color = transparent
            // Blur and offsets are converted from Dp to pixels at the current density. With a zero
            // blur radius Paint drops the shadow layer, so the default arguments draw nothing.
            setShadowLayer(shadowBlurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), shadowColor)
        }
        it.nativeCanvas.drawRoundRect(
            0f, 0f, size.width, size.height,
            cornersRadius.toPx(), cornersRadius.toPx(), paint
        )
    }
}
