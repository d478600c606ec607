/*
 * Holds four composable list-item lambdas as mutable fields of one object. The first and third
 * show LoadMoreEnd, and the second and fourth show LoadMoreLoading, all centred.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMyPagingSwipeRefreshKt {
  internal var lambda1: @Composable LazyItemScope.() -> Unit = MyPagingSwipeRefreshLambda1
  internal var lambda2: @Composable LazyItemScope.() -> Unit = MyPagingSwipeRefreshLambda2
  internal var lambda3: @Composable LazyItemScope.() -> Unit = MyPagingSwipeRefreshLambda3
  internal var lambda4: @Composable LazyItemScope.() -> Unit = MyPagingSwipeRefreshLambda4
}
