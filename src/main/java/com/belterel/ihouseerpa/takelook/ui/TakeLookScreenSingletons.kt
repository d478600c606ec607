/*
 * Gathers four composable lambdas into one object so callers reuse the same instances: two
 * lazy-list item bodies (LoadMoreEnd, LoadMoreLoading) and two row contents with text labels.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object TakeLookScreenSingletons {
    /**
     * Each field only points at a top-level value, so edit the matching TakeLookScreenLambda file
     * to change its content.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = TakeLookScreenLambda1
    internal val lambda2: @Composable LazyItemScope.() -> Unit = TakeLookScreenLambda2
    internal val lambda3: @Composable RowScope.() -> Unit = TakeLookScreenLambda3
    internal val lambda4: @Composable RowScope.() -> Unit = TakeLookScreenLambda4
}
