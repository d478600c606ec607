/*
 * Home top bar: a full-width search bar inset 15 on each side and 24 from the top, showing a
 * keyword-search placeholder.
 */
package com.belterel.ihouseerpa.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MySearchBar

@Composable
fun HomeTopAppBar(
    toSearch: () -> Unit
) {
    // toSearch is handed on unchanged, so the search action is entirely up to MySearchBar.
    MySearchBar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.aDp,end=15.aDp,top=24.aDp),
        placeholder="输入关键字搜索",
        toSearch=toSearch)
}
