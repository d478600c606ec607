/*
 * Draws a horizontally scrolling row of text tabs on white, with a short blue underline beneath
 * the selected one, in two variants. The first writes a tapped tab's index straight into the given
 * MutableState, so anything reading that state recomposes with the new selection. The second only
 * reports the index through onSelected and shows whatever selectedIndex the caller passes back.
 * Both pass the selected index to MyScrollableTabRow and use it to pick the indicator's tab
 * position, so it must be a valid index into tabTitles.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.TabRowDefaults.tabIndicatorOffset
import com.belterel.ihouseerpa.ui.theme.blue42

/**
 * 滚动的Tab
 */
@Composable
fun IHouseRERPScrollableTabRow(
    selectedIndex: MutableState<Int>,
    tabTitles: List<String>,
    edgePadding: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.aDp),
) {
    // The indicator Box is moved to the selected tab's position and fills the row height, so
    // BottomCenter places the underline at the bottom, centred under that tab.
    MyScrollableTabRow(
        selectedTabIndex = selectedIndex.value,
        modifier = Modifier.wrapContentWidth(),
        backgroundColor = Color.White,
        contentColor = blue42,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex.value])
                    .fillMaxHeight()
                    .background(Color.Transparent),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The underline has a fixed size of 40 aDp wide by 3 dp, so under a tab wider than
                // 40 aDp it shows as a short centred bar.
                Divider(
                    modifier = Modifier
                        .width(40.aDp)
                        .height(3.dp),
                    color = blue42
                )
            }
        }
    ) {
        // One Tab is made per title in list order, and that order gives the index stored on click,
        // so tab i sets the state to i.
        tabTitles.forEachIndexed { index, item ->
            Tab(
                selected = selectedIndex.value == index,
                onClick = { selectedIndex.value = index },
                selectedContentColor = blue42,
                unselectedContentColor = Color.Black,
            ) {
                Box(
                    modifier = Modifier
                        .height(62.aDp)
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The colour comes from the same comparison as selected, so the text is blue42
                    // only for the tab whose index equals the state.
                    Text(
                        text = item,
                        color = if (selectedIndex.value == index) blue42 else Color.Black,
                        fontSize = 14.aSp
                    )
                }
            }
        }
    }
}

/**
 * In this variant, tapping does not change the selection by itself; the caller must update
 * selectedIndex from onSelected for the tab colour and the underline to move.
 */
@Composable
fun IHouseRERPScrollableTabRow(
    selectedIndex: Int,
    tabTitles: List<String>,
    edgePadding: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.aDp),
    onSelected: (Int) -> Unit
) {
    MyScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.wrapContentWidth(),
        backgroundColor = Color.White,
        contentColor = blue42,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[selectedIndex])
                    .fillMaxHeight()
                    .background(Color.Transparent),
                contentAlignment = Alignment.BottomCenter
            ) {
                Divider(
                    modifier = Modifier
                        .width(40.aDp)
                        .height(3.dp),
                    color = blue42
                )
            }
        }
    ) {
        // Each tab's click passes its own list index, so tapping the third title calls
        // onSelected(2).
        tabTitles.forEachIndexed { index, item ->
            Tab(
                selected = selectedIndex == index,
                onClick = { onSelected(index) },
                selectedContentColor = blue42,
                unselectedContentColor = Color.Black,
            ) {
                // Each tab is 62 aDp tall, with contentPadding around the title, which is 12 aDp
                // on each side by default.
                Box(
                    modifier = Modifier
                        .height(62.aDp)
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item,
                        color = if (selectedIndex == index) blue42 else Color.Black,
                        fontSize = 14.aSp
                    )
                }
            }
        }
    }
}
