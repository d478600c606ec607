package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.ui.theme.grayAA

/**
 * 一行：左侧固定宽度的标签，右侧为内容
 */
@Composable
fun ReportDetailContentItem(prefix: String, data: String) {
    // Top alignment keeps the label level with the first line of a content value that wraps onto
    // several lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = prefix,
            modifier = Modifier.width(100.aDp),
            color = grayAA,
            fontSize = 14.aSp,
        )

        // Weight 1f gives the content all width left after the 100 aDp label, so long values wrap
        // inside that column instead of pushing the row wider.
        Text(
            text = data,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 14.aSp
        )
    }
}

@Composable
fun CheckInfoScreen(data: ReportDetail) {
    // The whole detail is one item, so the list only adds scrolling to it.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            CheckInfoItemContent(data)(this)
        }
    }
}
