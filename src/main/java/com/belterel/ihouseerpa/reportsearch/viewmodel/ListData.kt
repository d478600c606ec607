/*
 * Pairs a paged report stream with the scroll state of the list showing it, so both are replaced
 * together.
 */
package com.belterel.ihouseerpa.reportsearch.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.PagingData
import com.belterel.ihouseerpa.report.data.ReportDataItem
import kotlinx.coroutines.flow.Flow

data class ListData(
    val data: Flow<PagingData<ReportDataItem>>,
    val state: LazyListState,
)
