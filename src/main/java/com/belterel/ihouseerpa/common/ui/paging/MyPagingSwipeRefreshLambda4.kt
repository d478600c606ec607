/*
 * Defines a composable list-item lambda that calls LoadMoreLoading with centre alignment, the same
 * as lambda 2.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

internal val MyPagingSwipeRefreshLambda4: @Composable LazyItemScope.() -> Unit = {
  LoadMoreLoading(Alignment.Center)
}
