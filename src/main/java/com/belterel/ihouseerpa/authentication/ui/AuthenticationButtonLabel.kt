/*
 * Renders the Baidu liveness-check button label as white, centered, 16-size text on a blue
 * diagonal gradient that fills the row slot.
 */
package com.belterel.ihouseerpa.authentication.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blue52

@Composable
fun RowScope.AuthenticationButtonLabel(){
    // fillMaxSize stretches the gradient over the whole space the row gives this label;
    // linearGradient without offsets runs top-left to bottom-right, blue52 to blue42.
    CenterText(
        "百度活体认证",
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        blue52,
                        blue42,
                    )
                )
            ),
        color = Color.White,
        fontSize = 16.aSp
    )
}
