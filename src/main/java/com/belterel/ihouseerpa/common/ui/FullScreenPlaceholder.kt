/*
 * Draws a full-screen skeleton: a column inset 12 from each side and below the status bar, holding
 * a short 48-high bar above a 150-high block. Both blocks come from PlaceholderItem, which
 * stretches to full width and paints a gray rounded placeholder. The highlight flag is passed down
 * to each item and decides whether the blocks fade-animate or stay static.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.grayE5

/**
 * 全屏占位图
 */
@Composable
fun FullScreenPlaceholder(highlight: Boolean = true) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 12.aDp, end = 12.aDp)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before height, so the 24 top and 16 bottom sit outside the 48-high bar,
        // taking 88 of vertical space in all.
        PlaceholderItem(
            Modifier
                .padding(top = 24.aDp, bottom = 16.aDp)
                .height(48.aDp), highlight
        )
        PlaceholderItem(
            Modifier
                .height(150.aDp), highlight
        )
    }
}

/**
 * 占位图
 */
@Composable
fun PlaceholderItem(modifier: Modifier, highlight: Boolean = true) {
    // Both branches differ only in the fade highlight, and visible is fixed at true, so the
    // placeholder always shows.
    if (highlight) {
        Box(
            modifier
                .fillMaxWidth()
                .placeholder(
                    visible = true,
                    color = grayE5,
                    shape = RoundedCornerShape(4.aDp),
                    highlight = PlaceholderHighlight.fade(),
                )
        )
    } else {
        Box(
            modifier
                .fillMaxWidth()
                .placeholder(
                    visible = true,
                    color = grayE5,
                    shape = RoundedCornerShape(4.aDp),
                )
        )
    }
}
