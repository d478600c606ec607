/*
 * Defines fixed composable lambdas as top-level values, so each is created once and reused on
 * every recomposition. They cover a button-row label, the row for a ReportDataItem in a lazy list,
 * a 20.aDp spacer, and the two list footers LoadMoreEnd and LoadMoreLoading.
 */
package com.belterel.ihouseerpa.reportsearch.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.report.ui.ReportItemScreen
import com.belterel.ihouseerpa.ui.theme.customPadingRight

@Suppress("ktlint:standard:function-naming")
internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text("搜索")
}

@Suppress("ktlint:standard:function-naming")
internal val `lambda-2`: @Composable LazyItemScope.(ReportDataItem?) -> Unit = { item ->
    if (item != null) {
        ReportItemScreen(item, false) {}
        // The divider starts 95.aDp in from the left so that it lines up after the item's leading
        // part, not at the screen edge.
        DividerH(modifier = Modifier.padding(start = 95.aDp, end = customPadingRight))
    }
}

/**
 * Gives 20.aDp of blank height as a lazy-list item of its own.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.aDp))
}

@Suppress("ktlint:standard:function-naming")
internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
    LoadMoreEnd()
}

@Suppress("ktlint:standard:function-naming")
internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
    LoadMoreLoading()
}
