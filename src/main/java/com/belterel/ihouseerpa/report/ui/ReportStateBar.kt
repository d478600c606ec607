/*
 * Draws a horizontally scrolling row of pill buttons, one per item in states.data, and highlights
 * the one whose position equals selectedIndex. The bar keeps no state of its own: a tap hands the
 * caller a copy of states with the new index, and the highlight only moves once the caller passes
 * that copy back in.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueEB
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.grayF6

@Composable
fun ReportStateBar(
    states: ReportStates,
    onSelected: (ReportStates) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = customPadingLeft, top = 20.aDp, end = customPadingRight, bottom = 10.aDp),
        horizontalArrangement = Arrangement.spacedBy(10.aDp)
    ) {
        // If selectedIndex lies outside the list, for example 3 with three items, no button is
        // highlighted.
        itemsIndexed(states.data) { index, item ->
            ReportStateButton(
                text = item.name,
                isSelected = states.selectedIndex == index,
            ) {
                // Only selectedIndex changes in the copy, and tapping the already selected button
                // still calls onSelected.
                onSelected.invoke(states.copy(selectedIndex = index))
            }
        }
    }
}

@Composable
fun ReportStateButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so the fill and the touch ripple take the circle
    // shape, and the padding sits inside the tappable area.
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 60.aDp)
            .clip(CircleShape)
            .background(color = if (isSelected) blueEB else grayF6)
            .clickable(onClick = onClick)
            .padding(9.aDp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (isSelected) blue42 else Color.Black, fontSize = 14.aSp)
    }
}
