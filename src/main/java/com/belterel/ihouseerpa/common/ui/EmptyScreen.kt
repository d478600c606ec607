/*
 * Shows a centered placeholder for when there is no data to show: a tinted umbrella icon above a
 * short refresh hint, inside a square tap area that calls onClick. Pressing and releasing is
 * tracked through one interaction source, which dims the area to half alpha while it is held, and
 * the click draws no ripple.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.sp
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayE5

@Composable
fun EmptyScreen(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // remember keeps one source across recompositions, so the press state that
    // collectIsPressedAsState tracks is not lost when the composable redraws.
    val screenInteractionSource = remember { MutableInteractionSource() }
    // Reading this state here makes the composable recompose on both press and release of the
    // Column below.
    val pressed =
        screenInteractionSource.collectIsPressedAsState()
    val bgColor = if (pressed.value)
        grayE5
    else
        Color.Black
    // For example, pressed gives 0.5f, so the icon and text draw half transparent, and released
    // gives 1f.
    val bgAlpha = if (pressed.value) .5f else 1f

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // clickable wraps the later size modifiers, so its hit area is the whole square, for
        // example 360 by 360 on a 360dp-wide screen; indication = null leaves the alpha change as
        // the only press feedback.
        Column(
            modifier = Modifier
                .clickable(interactionSource = screenInteractionSource, indication = null, onClick = onClick)
                .fillMaxWidth()
                .aspectRatio(1f)
                .alpha(bgAlpha),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding sits inside the 80.aDp size, so the icon draws in 60.aDp of height,
            // leaving a 20.aDp gap above the text.
            Image(
                painter = painterResource(id = R.drawable.ic_beach_umbrella),
                contentDescription = null,
                modifier = Modifier
                    .size(80.aDp)
                    .padding(bottom = 20.aDp),
                colorFilter = ColorFilter.tint(grayAA)
            )
            // LineBreak.Paragraph uses the paragraph line-break strategy, which favors more even
            // line lengths when the hint wraps.
            Text(
                text = "暂无相应数据，点击刷新试试",
                color = grayAA,
                fontSize = 12.sp,
                style = TextStyle(lineBreak = LineBreak.Paragraph)
            )
        }
    }
}
