/*
 * Defines a composable lazy-list item body that shows LoadMoreLoading centered;
 * TakeLookScreenSingletons exposes it as lambda2.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

internal val TakeLookScreenLambda2: @Composable LazyItemScope.() -> Unit = {
    LoadMoreLoading(Alignment.Center)
}
