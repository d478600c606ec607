/*
 * Defines a composable lazy-list item body that shows LoadMoreEnd centered;
 * TakeLookScreenSingletons exposes it as lambda1.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.belterel.ihouseerpa.common.ui.LoadMoreEnd

internal val TakeLookScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    LoadMoreEnd(Alignment.Center)
}
