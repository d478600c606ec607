/*
 * Draws the report screen's top bar as a full-width search bar that hands its search callback
 * straight through.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MySearchBar

@Composable
fun ReportTopAppBar(toSearch: () -> Unit) {
    val fModifier = Modifier
        .fillMaxWidth()
    val mSearchHeight = 24.aDp
    val mHeight = 15.aDp

    // Positional padding means start, top, end: 15.aDp at each side, 24.aDp above, none below.
    MySearchBar(
        modifier = fModifier.padding(mHeight, mSearchHeight, mHeight),
        placeholder = "输入关键字搜索",
        toSearch = toSearch
    )
}
