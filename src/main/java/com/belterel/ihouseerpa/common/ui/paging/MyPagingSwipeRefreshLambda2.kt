/*
 * Defines a composable list-item lambda that calls LoadMoreLoading with centre alignment and
 * nothing else.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

internal val MyPagingSwipeRefreshLambda2: @Composable LazyItemScope.() -> Unit = {
  LoadMoreLoading(Alignment.Center)
}
