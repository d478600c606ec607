/*
 * Lazy-list item content that shows the LoadMoreEnd indicator with centered alignment, for use
 * inside a lazy list.
 */
package com.belterel.ihouseerpa.bulidingsearch.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.belterel.ihouseerpa.common.ui.LoadMoreEnd

internal val BuildingsSearchScreenLambda2: @Composable LazyItemScope.() -> Unit = {
    LoadMoreEnd(Alignment.Center)
}
