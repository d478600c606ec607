/*
 * Draws one tab label for a node: its name in bold, then its count in parentheses in smaller text.
 * The name goes through default_ with "--", and a null num shows as 0, so num = 5 reads " (5)".
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray66

@Composable
internal fun NodeTabContent(
    item: NodeDataItem, selectedIndex: Int,
    index: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.aDp, vertical = 20.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = item.name.default_("--"),
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = " (${item.num ?: 0})",
            color = if (selectedIndex == index) blue42 else gray66,
            fontSize = 12.aSp
        )
    }
}
