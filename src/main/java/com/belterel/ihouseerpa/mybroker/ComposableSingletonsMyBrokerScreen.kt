/*
 * Keeps two composable lambdas as fields of one object, each drawing a centred footer widget, so
 * list code can pass the same instances instead of building new ones.
 */
package com.belterel.ihouseerpa.mybroker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

// List footer items: end-of-list marker and loading indicator.
@Suppress("MoveLambdaOutsideParentheses")
internal object ComposableSingletonsMyBrokerScreen {
    val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable { LoadMoreEnd(Alignment.Center) }
    val lambda_2: @Composable LazyItemScope.() -> Unit = @Composable { LoadMoreLoading(Alignment.Center) }
}
