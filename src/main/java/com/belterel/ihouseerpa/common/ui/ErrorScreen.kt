/*
 * Shows a centred error state: a tinted network-error icon, a message, and an optional retry
 * label. All three sit in one column that acts as a single tap target. A remembered interaction
 * source feeds the column's click handling and the press state, and the press state dims the whole
 * column while it is held.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayE5

/**
 * A null message, or one whose des is null, falls back to the built-in network-failure text. A
 * null onClick keeps the column tappable but makes taps do nothing and hides the retry label.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    message: ErrorMessage? = null,
    onClick: (() -> Unit)? = null
) {
    // Remembered so the same source survives recomposition; the clickable below emits its press
    // events here, which drives isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // textColor is computed here, yet the texts below use grayAA rather than this value.
    val textColor = if (isPressed) grayE5 else Color.Black
    // With indication set to null below, this half-opacity fade is the only visual press feedback.
    val alpha = if (isPressed) 0.5f else 1f
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) { onClick?.invoke() }
                .fillMaxWidth()
                .alpha(alpha),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding is applied inside the 100 size, so the icon draws in a 100 by 80 area with
            // 20 of empty space beneath it.
            Image(
                painter = painterResource(id = R.drawable.ic_state_view_net_error),
                contentDescription = null,
                modifier = Modifier
                    .size(100.aDp)
                    .padding(bottom = 20.aDp),
                colorFilter = ColorFilter.tint(grayAA)
            )
            // Long messages wrap to at most 8 lines, and anything beyond is cut with an ellipsis.
            Text(
                text = message?.des ?: "请求失败，请检查您的网络...",
                modifier = Modifier.padding(horizontal = customPadingLeft),
                color = grayAA,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 8,
                style = TextStyle(
                    lineBreak = LineBreak.Paragraph // 设置自动换行策略为段落
                )
            )
            SpacerH(8.aDp)
            // The label is plain text; taps on it reach the column's clickable handler.
            onClick?.let {
                Text(
                    text = "点击重试",
                    color = grayAA,
                    fontSize = 12.sp
                )
            }
        }
    }
}
