/*
 * Supplies two shared lazy-list item contents that centre a load-more footer, one for the
 * end-of-list state and one for the loading state.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

object `ComposableSingletons$BindCheckScreenKt` {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = { LoadMoreEnd(Alignment.Center) }

    internal var lambda_2: @Composable LazyItemScope.() -> Unit = { LoadMoreLoading(Alignment.Center) }
}
