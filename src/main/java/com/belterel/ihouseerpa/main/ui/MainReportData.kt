/*
 * Bundles report screen state: the ReportViewModel, node tabs, separate lists of paging items,
 * list states and ReportStates, and seletedIndex; nothing here checks list sizes or index range.
 */
package com.belterel.ihouseerpa.main.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.report.ui.ReportStates
import com.belterel.ihouseerpa.report.viewmodel.ReportViewModel

data class MainReportData(
    val viewModel: ReportViewModel,
    val tabs: List<NodeDataItem>,
    val pagingItems: List<LazyPagingItems<ReportDataItem>>,
    val lazyListStates: List<LazyListState>,
    val reportStates: List<ReportStates>,
    val seletedIndex: Int
)
