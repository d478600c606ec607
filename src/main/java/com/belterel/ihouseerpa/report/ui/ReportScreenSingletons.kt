/*
 * Supplies four item bodies for a lazy list on the report screen: a 20-unit vertical gap, an
 * end-of-list marker, a loading-more row and a centered progress spinner. Each is kept in a val,
 * so every caller reuses the same lambda instance.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

internal object ReportScreenSingletons {
  val lambda_1: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Spacer(Modifier.height(20.aDp))
  }

  /**
   * Wraps LoadMoreEnd and LoadMoreLoading from the common UI package so they match the
   * LazyItemScope receiver.
   */
  val lambda_2: @Composable (LazyItemScope.() -> Unit) = @Composable { LoadMoreEnd() }

  val lambda_3: @Composable (LazyItemScope.() -> Unit) = @Composable { LoadMoreLoading() }

  val lambda_4: @Composable (LazyItemScope.() -> Unit) = @Composable {
    // The box requests all the space the item's constraints allow and centers the indeterminate
    // spinner in it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
  }
}
