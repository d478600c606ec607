/*
 * Draws one tab label in the report type header and styles it by whether its own index equals the
 * selected index. Each instance holds the selection it was built with, so a tab restyles only when
 * a new instance is created. For example, with typeSelectedIndex 2, the tab at index 2 is white at
 * 20 sp, and the tab at index 1 is white at 70% alpha and 18 sp.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp

/**
 * typeSelectedIndex is the currently selected tab, index is this tab's own position, and item is
 * the label text.
 */
internal class TypeTabContent(
    private val typeSelectedIndex: Int,
    private val index: Int,
    private val item: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(tab: ColumnScope) {
        // Aligning text to the bottom of a box at least 36 tall lets the larger selected label
        // grow upward, so the baselines of all tabs stay level.
        Box(
            modifier = Modifier
                .padding(start = 12.aDp, end = 12.aDp, bottom = 4.aDp)
                .sizeIn(minHeight = 36.aDp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The selected tab is drawn larger and fully opaque
            Text(
                text = item,
                color = if (typeSelectedIndex == index) Color.White else Color.White.copy(alpha = 0.7f),
                fontSize = if (typeSelectedIndex == index) 20.aSp else 18.aSp,
                fontWeight = FontWeight.Black
            )
        }
    }
}
