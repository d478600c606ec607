/*
 * Bundles what the home screen needs into one value: its HomeViewModel, paging items, list scroll
 * state, and a dataState pair of an Int and an ErrorMessage.
 */
package com.belterel.ihouseerpa.main.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.home.data.HomeDataItem
import com.belterel.ihouseerpa.home.model.HomeViewModel

data class MainHomeData(
    val viewModel: HomeViewModel,
    val pagingItems: LazyPagingItems<HomeDataItem>,
    val lazyListState: LazyListState,
    val dataState: Pair<Int, ErrorMessage>
)
