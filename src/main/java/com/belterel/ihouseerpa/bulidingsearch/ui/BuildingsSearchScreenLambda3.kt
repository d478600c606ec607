/*
 * Lazy-list item content that shows the LoadMoreLoading indicator with centered alignment, for use
 * as a list entry while paging.
 */
package com.belterel.ihouseerpa.bulidingsearch.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

internal val BuildingsSearchScreenLambda3: @Composable LazyItemScope.() -> Unit = {
    LoadMoreLoading(Alignment.Center)
}
