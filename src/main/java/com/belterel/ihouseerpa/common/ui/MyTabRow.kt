package com.belterel.ihouseerpa.common.ui

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material.TabRowDefaults as MaterialTabRowDefaults

/**
 * The tab row defaults the app's tab rows use: the divider, the indicator and the indicator's
 * offset under the selected tab.
 */
object TabRowDefaults {
    /**
     * Transparent by default, so the line is invisible unless a colour is passed.
     */
    @Composable
    fun Divider(modifier: Modifier = Modifier, color: Color = Color.Transparent) =
        MaterialTabRowDefaults.Divider(modifier, color = color)

    /**
     * No default colour; each caller picks the indicator's colour.
     */
    @Composable
    fun Indicator(modifier: Modifier = Modifier, color: Color) = MaterialTabRowDefaults.Indicator(modifier, color = color)

    /** Places the indicator under [currentTabPosition], following it as the selection moves. */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
        with(MaterialTabRowDefaults) { this@tabIndicatorOffset.tabIndicatorOffset(currentTabPosition) }
}

/**
 * A scrollable row of tabs with the app's divider.
 */
@Composable
fun MyScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    edgePadding: Dp = MaterialTabRowDefaults.ScrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit = { MyScrollableTabRowDefaultDivider() },
    tabs: @Composable () -> Unit,
) {
    // [selectedTabIndex] must index one of [tabs]. [indicator] has no default, so each caller
    // draws its own.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider,
        tabs = tabs
    )
}
