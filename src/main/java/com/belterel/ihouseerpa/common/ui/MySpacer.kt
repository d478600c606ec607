/*
 * Small Compose layout helpers: fixed gaps, weighted fillers for rows and columns, hairline
 * dividers and a centred text. The gap and divider helpers put the caller's modifier first in the
 * chain and add their own size after it, so padding from the caller adds to the given size rather
 * than eating into it.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.grayEC

/** Vertical gap of the given height. */
@Composable
fun SpacerH(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

/** Horizontal gap of the given width. */
@Composable
fun SpacerW(width: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.width(width))
}

/** Takes the row's free width. */
@Composable
fun RowScope.SpacerWeight(weight: Float = 1f) {
    // Spacers in one row share the free width in proportion to weight: two SpacerWeight() calls
    // around a child split the leftover evenly and centre that child.
    Spacer(Modifier.weight(weight))
}

/** Takes the column's free height. */
@Composable
fun ColumnScope.SpacerWeight(weight: Float = 1f) {
    // The same sharing rule, applied to the free height of a column.
    Spacer(Modifier.weight(weight))
}

/** A full-width hairline. */
@Composable
fun DividerH(modifier: Modifier = Modifier, color: Color = grayEC, thickness: Dp = 0.5.dp) {
    // At the default 0.5 dp the line is one pixel tall on a screen of density 2.
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}

/** A vertical hairline of the given height. */
@Composable
fun DividerV(height: Dp, modifier: Modifier = Modifier, color: Color = grayEC, thickness: Dp = 0.5.dp) {
    Box(modifier.width(thickness).height(height).background(color))
}

/** Text centred in the space its modifier gives it. */
@Composable
fun CenterText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 14.aSp,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign = TextAlign.Center,
) {
    // The Box centres the Text block in its area, while textAlign centres each line inside that
    // block when the text wraps.
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            maxLines = maxLines,
            overflow = overflow,
            textAlign = textAlign
        )
    }
}
