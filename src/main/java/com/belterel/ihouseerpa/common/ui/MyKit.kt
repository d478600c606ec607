package com.belterel.ihouseerpa.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.gray99

/** A drawable or mipmap resource as an image, with no content description. */
@Composable
fun MyImage(@DrawableRes res: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Image(painterResource(res), contentDescription = null, modifier = modifier, contentScale = contentScale)
}

/** The smallest and largest font size [AutoResizeText] may use. */
data class FontSizeRange(val minSize: TextUnit, val maxSize: TextUnit)

/**
 * Text that starts at the range's largest size and shrinks, one sp at a time, until it fits its
 * space and lines, or reaches the smallest size.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
) {
    /**
     * Keyed on text and range, so a new text or range starts again at the largest size; otherwise
     * the shrunk size survives recomposition.
     */
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.maxSize) }
    /**
     * Each overflowing layout lowers the size by 1 and lays out again. A range of 12 to 16 sp may
     * try 16, 15, 14, 13 and 12, then stops even if the text still overflows.
     */
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        onTextLayout = { result ->
            val smaller = fontSize.value - 1f
            if ((result.didOverflowWidth || result.didOverflowHeight) && smaller >= fontSizeRange.minSize.value) {
                // The new size takes the unit of minSize, so both ends of the range should share
                // one unit.
                fontSize = TextUnit(smaller, fontSizeRange.minSize.type)
            }
        }
    )
}

private fun Float.aSpOf(unitOf: TextUnit): TextUnit = TextUnit(this, unitOf.type)

/** How tall a picker is: six rows, or four. */
enum class DefaultHeightType { Height, Low }

/** A screen for a feature that is not open yet: its title bar and a notice. */
@Composable
fun PlaceholdScreen(navController: NavController) {
    // Background comes before the status bar padding, so the white also fills behind the status
    // bar while the content starts below it.
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        MyTopBar(title = "我的佣金", backgroundColor = Color.White) { navController.popBackStack() }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("功能暂未开放，敬请期待", fontSize = 14.aSp, color = gray99)
        }
    }
}

/** The value [fraction] of the way from [start] to [stop]. */
fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

/**
 * Fills the drawing area with a parallelogram in [color]: the top edge shifted right and the
 * bottom edge left by [offset].
 */
fun DrawScope.parallelogram(color: Color, offset: Dp) {
    // An offset of zero gives a plain rectangle. An offset wider than the area makes the edges
    // cross.
    val shift = offset.toPx()
    val path = Path().apply {
        moveTo(shift, 0f)
        lineTo(size.width, 0f)
        lineTo(size.width - shift, size.height)
        lineTo(0f, size.height)
        close()
    }
    drawPath(path, color)
}
