/*
 * Holds two reusable lazy-grid item bodies that draw centred, bold section headings: one marks
 * images and one marks files. A grid can place them between groups of attachments.
 */
package com.belterel.ihouseerpa.attachment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aSp

object AttachmentScreenComposables {
    /**
     * Each heading sits in a box fixed at 40 dp tall with its text centred. Both use the same 14
     * size and Black weight, so changing one alone makes the headings mismatch.
     */
    val imageTitle: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier.height(40.dp),
            contentAlignment = Alignment.Center,
        ) { Text(text = "-- 图片 --", fontSize = 14.aSp, fontWeight = FontWeight.Black) }
    }
    /**
     * Same layout as imageTitle, and only the text differs.
     */
    val fileTitle: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier.height(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "-- 文件 --",
                fontSize = 14.aSp, fontWeight = FontWeight.Black
            )
        }
    }
}
