/*
 * Defines a composable list-item lambda that calls LoadMoreEnd with centre alignment and nothing
 * else.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd

internal val MyPagingSwipeRefreshLambda1: @Composable LazyItemScope.() -> Unit = {
  LoadMoreEnd(Alignment.Center)
}
