/*
 * Draws one tab header of the report detail page: the item's name in bold 14.aSp text inside a Row
 * padded 12.aDp horizontally and 20.aDp vertically, laid out from the start and centred
 * vertically.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp

/**
 * It is declared on ColumnScope, so it can only be called inside a Column's content, but the body
 * uses no ColumnScope member.
 */
@Composable
internal fun ColumnScope.ReportDetailTabItemContent(item: MyReportDetailTabItem) {
    val padding = 12.aDp
    Row(
        modifier = Modifier
            .padding(horizontal = padding, vertical = 20.aDp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.name,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold
        )
    }
}
