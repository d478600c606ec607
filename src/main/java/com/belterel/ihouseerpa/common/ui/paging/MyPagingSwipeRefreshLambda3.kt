/*
 * Defines a composable list-item lambda that calls LoadMoreEnd with centre alignment, the same as
 * lambda 1.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd

internal val MyPagingSwipeRefreshLambda3: @Composable LazyItemScope.() -> Unit = {
  LoadMoreEnd(Alignment.Center)
}
