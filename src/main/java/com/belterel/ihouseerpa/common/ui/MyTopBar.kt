/*
 * Draws a fixed-height title bar whose three parts are layered in one Box rather than laid out in
 * a row, so the title stays centred on the bar whatever sits at the start or the end.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.appBarHeight

/**
 * The screens' title bar: a back arrow (when [showBack]) that calls [onBack], the title in the
 * middle and [actions] at the end. The content is white on a dark opaque background, else black.
 */
@Composable
fun MyTopBar(
    modifier: Modifier = Modifier,
    title: String,
    showBack: Boolean = true,
    elevation: Dp = 0.dp,
    backgroundColor: Color = Color.Transparent,
    contentColor: Color =
        if (backgroundColor.alpha > 0.5f && backgroundColor.luminance() < 0.5f) Color.White else Color.Black,
    actions: @Composable RowScope.() -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The default colour choice, traced: opaque black has alpha 1 and luminance 0, which gives
    // white. The transparent default has alpha 0, which gives black, and so does black at alpha
    // 0.5, because the test is strictly above 0.5.
    Surface(modifier.fillMaxWidth(), color = backgroundColor, contentColor = contentColor, elevation = elevation) {
        Box(Modifier.fillMaxWidth().height(appBarHeight)) {
            if (showBack) {
                IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                    // The tint is set explicitly to contentColor, and the content description is
                    // what accessibility services read for the button.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = contentColor)
                }
            }
            // The 56 dp padding on both sides keeps the title clear of the back button and keeps
            // it centred even when showBack is false. A long title is cut to one line with an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
                color = contentColor,
                fontSize = 17.aSp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Filling the bar's height lets the actions centre vertically, and 8.aDp keeps them
            // off the end edge.
            Row(
                Modifier.align(Alignment.CenterEnd).fillMaxHeight().padding(end = 8.aDp),
                verticalAlignment = Alignment.CenterVertically,
                content = actions
            )
        }
    }
}
