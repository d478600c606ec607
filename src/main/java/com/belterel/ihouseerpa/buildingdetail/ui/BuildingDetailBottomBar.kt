/*
 * Draws a white, full-width bottom bar with two equal coloured buttons side by side, and each
 * button calls one callback supplied by the caller. The caller's modifier is chained ahead of the
 * bar's own background and sizing, and the bar keeps no state of its own.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.green17

/**
 * Both callbacks take no arguments, so a tap only forwards the event and the caller decides what
 * happens next.
 */
@Composable
fun BuildingDetailBottomBar(
    modifier: Modifier = Modifier,
    toContactSales: () -> Unit,
    toCreateReport: () -> Unit,
) {
    // Fixed 49.aDp height; each button uses fillMaxHeight, so it fills exactly this height.
    Row(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(49.aDp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on both boxes splits the row width evenly, so on a 360-wide row each button
        // gets 180.
        Box(
            modifier = Modifier
                .clickAlpha(onClick = { toContactSales() })
                .background(green17)
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "联系驻场",
                color = Color.White,
                fontSize = 14.aSp
            )
        }
        
        // The layout matches the first button, and only the colour, the label and the callback
        // differ.
        Box(
            modifier = Modifier
                .clickAlpha(onClick = { toCreateReport() })
                .background(blue42)
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "添加报备",
                color = Color.White,
                fontSize = 14.aSp
            )
        }
    }
}
