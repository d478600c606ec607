/*
 * Renders a horizontally scrollable row of report tabs with an underline on the selected one, then
 * shows the selected item's content below it. The caller owns the selection: tapping a tab only
 * reports its index through onSelect, and the caller passes the new selectedIndex back in.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.MyScrollableTabRow
import com.belterel.ihouseerpa.common.ui.TabRowDefaults
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray66

/**
 * selectedIndex must be a valid index into items, because both the indicator and the content
 * lookup index with it directly; an empty list or an out-of-range index throws.
 */
@Composable
fun ReportTabs(items: List<ReportTabItem>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val edgePadding = 15.aDp
        // edgePadding sets the space before the first tab and after the last one.
        MyScrollableTabRow(selectedTabIndex = selectedIndex,
            modifier = Modifier.wrapContentWidth(),
            backgroundColor = Color.White,
            contentColor = blue42,
            edgePadding = edgePadding,
            indicator = { tabPositions ->
                Box(
                    modifier = with(TabRowDefaults) {
                        // The Box takes the selected tab's offset and width at full row height, so
                        // its Divider sits at the bottom centre of that tab.
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                    }
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The underline is a fixed 40-unit width rather than the tab's width, so on a
                    // tab 100 units wide it leaves 30 units on each side.
                    Divider(
                        modifier = Modifier
                            .width(40.aDp)
                            .height(3.dp),
                        color = blue42
                    )
                }
            }
        ) {
            items.forEachIndexed { index, item ->
                val selected = selectedIndex == index
                Tab(
                    selected = selected,
                    onClick = { onSelect(index) },
                    selectedContentColor = blue42,
                    unselectedContentColor = Color.Black
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.aDp, vertical = 20.aDp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.name,
                            fontSize = 14.aSp,
                            fontWeight = FontWeight.Bold
                        )
                        // The count text sets its own colour, so when unselected it shows gray66
                        // and not the Tab's black content colour.
                        Text(
                            text = " (${item.count})",
                            color = if (selectedIndex == index) blue42 else gray66,
                            fontSize = 12.aSp
                        )
                    }

                }
            }
        }

        // If the selected item has no content, only the tab row is shown.
        items[selectedIndex].content?.invoke()
    }
}
