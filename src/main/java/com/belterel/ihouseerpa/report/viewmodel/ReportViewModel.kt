/*
 * Holds the report screen's tab state as four parallel lists indexed by tab position: node
 * headers, paging flows, filter states and scroll states. refresh loads the report list from the
 * repository and rebuilds all four together. Tab 0 is the all-reports tab, filtered by check
 * status, and each returned node adds one tab filtered by follow status. setReportState later
 * replaces one tab's filter, paging flow and scroll state in place. Two further lists split error
 * messages into waiting and already shown, so a shown id is not queued again.
 */
package com.belterel.ihouseerpa.report.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.report.ui.ReportStateItem
import com.belterel.ihouseerpa.report.ui.ReportStates
import com.belterel.ihouseerpa.repository.repository.ReportRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReportViewModel @Inject constructor(
    private val reportRepository: ReportRepository
) : ViewModel() {

    /**
     * Entry i belongs to the same tab as entry i of the paging, list-state and report-state lists;
     * refresh builds all four with equal length.
     */
    private val _nodeDataList = MutableStateFlow<List<NodeDataItem>>(emptyList())

    /**节点数据*/
    val nodeDataList = _nodeDataList.asStateIn(viewModelScope)

    private val _pagingDatas = MutableStateFlow<List<Flow<PagingData<ReportDataItem>>>>(emptyList())

    /**分页加载数据*/
    val pagingDatas = _pagingDatas.asStateIn(viewModelScope)

    /**
     * Putting a new LazyListState at a tab's index makes that list start from the top, which is
     * how setReportState scrolls back.
     */
    private val _listState = MutableStateFlow<List<LazyListState>>(emptyList())

    /**listState 用于滚动至顶*/
    val listState = _listState.asStateIn(viewModelScope)

    /**
     * Reset to 0 on every successful refresh, because the tab list is rebuilt then.
     */
    private val _selectedIndexState = MutableStateFlow(0)

    val selectedIndexState = _selectedIndexState.asStateIn(viewModelScope)

    private val _reportStates = MutableStateFlow<List<ReportStates>>(emptyList())

    val reportStates = _reportStates.asStateIn(viewModelScope)

    private val _refreshState = MutableStateFlow<LoadingState>(LoadingState.Init)

    val refreshState = _refreshState.asStateIn(viewModelScope)

    private val _hadShowErrorMessages = MutableStateFlow<List<ErrorMessage>>(emptyList())

    val hadShowErrorMessages = _hadShowErrorMessages.asStateIn(viewModelScope)

    private val _willShowErrorMessages = MutableStateFlow<List<ErrorMessage>>(emptyList())

    val willShowErrorMessages = _willShowErrorMessages.asStateIn(viewModelScope)

    /**
     * Set as soon as refresh is called, before any result arrives, and never cleared in this
     * class.
     */
    var hadInitRefresh = false

    /**
     * Written by refresh but not read anywhere in this class.
     */
    var tag = 0L

    fun setSelectedIndex(index: Int) {
        _selectedIndexState.value = index
    }

    /**重置某个Tab的State*/
    fun setReportState(
        token: String,
        selectType: String,
        nodeData: Pair<Int, NodeDataItem>,
        reportStates: ReportStates
    ) {
        // PagingData
        val newPagingDatas = _pagingDatas.value.mapIndexed { index, pagingData ->
            if (nodeData.first == index) {
                // Only the tab at nodeData.first is rebuilt, using the selected item's check and
                // follow status; startData is not passed, so the new stream has no preloaded
                // items. An index past the list end leaves every list unchanged, and a
                // selectedIndex outside reportStates.data throws.
                getPagingData(
                    token = token,
                    selectType = selectType,
                    nodeId = nodeData.second.nodeString,
                    checkStatus = reportStates.data[reportStates.selectedIndex].checkStatus,
                    followStatus = reportStates.data[reportStates.selectedIndex].followStatus,
                )
            } else {
                pagingData
            }
        }
        _pagingDatas.value = newPagingDatas
        // Scroll-To-Top
        val newListStates = _listState.value.mapIndexed { index, state ->
            if (nodeData.first == index) {
                // A fresh state drops the old scroll position, so the list shows from the top
                // after the filter changes.
                LazyListState()
            } else {
                state
            }
        }
        _listState.value = newListStates
        // Report State
        val newReportStates = _reportStates.value.mapIndexed { index, state ->
            if (nodeData.first == index) {
                reportStates
            } else {
                state
            }
        }
        _reportStates.value = newReportStates
    }

    fun refresh(token: String, selectType: String, newTag: Long) {
        // Both fields are set synchronously, before the coroutine starts.
        tag = newTag
        hadInitRefresh = true
        viewModelScope.launch {
            _refreshState.value = LoadingState.Loading("")
            val result = reportRepository.refreshReportList(
                token = token,
                selectType = selectType
            )
            if (result.isSuccess) {
                // The all-reports count is the size of the first list in the result, or 0 when it
                // is absent.
                val nodes = mutableListOf(
                    NodeDataItem(name = "所有报备", num = result.getOrNull()?.first?.size ?: 0)
                )
                val pagingDatas = mutableListOf(
                    getPagingData(
                        token = token,
                        selectType = selectType,
                        startData = result.getOrNull()?.first ?: emptyList()
                    )
                )
                // Tab 0 filters on check status only: choosing the third item sends checkStatus
                // "2" with followStatus null.
                val reportStates = mutableListOf(
                    ReportStates(
                        data = listOf(
                            ReportStateItem("全部", "", null),
                            ReportStateItem("待审核", "1", null),
                            ReportStateItem("有效报备", "2", null),
                            ReportStateItem("无效报备", "3", null),
                            ReportStateItem("报备超时", "4", null),
                            ReportStateItem("到访超时", "5", null),
                        ),
                        selectedIndex = 0
                    )
                )
                // Holds one LazyListState per tab, starting with tab 0.
                val scrollToTop = mutableListOf(LazyListState())
                // Each node adds one entry to all four lists; with two nodes returned, every list
                // ends with three entries and node tabs filter on follow status only.
                result.getOrNull()?.second?.forEach { data ->
                    nodes.add(data)
                    pagingDatas.add(
                        getPagingData(token, selectType, data.nodeString)
                    )
                    reportStates.add(
                        ReportStates(
                            data = listOf(
                                ReportStateItem("全部", null, ""),
                                ReportStateItem("正常跟进", null, "1"),
                                ReportStateItem("终止跟进", null, "2"),
                            ),
                            selectedIndex = 0
                        )
                    )
                    scrollToTop.add(LazyListState())
                }
                // The lists are published only after all of them are built; on failure the
                // previous lists stay as they were.
                _nodeDataList.value = nodes
                _pagingDatas.value = pagingDatas
                _reportStates.value = reportStates
                _listState.value = scrollToTop
                _selectedIndexState.value = 0
                _refreshState.value = LoadingState.Success("")
            } else {
                // The message gets a new random id, so the same failure from two refreshes is
                // queued twice.
                _refreshState.value = LoadingState.Fail(
                    ErrorMessage(randomId(), "获取失败" + result.exceptionOrNull()?.errorDes())
                )
            }
        }
    }

    /**
     * 获取PageData
     * nodeId可以为空
     * CheckStatus 有默认值，可控制状态切换
     * FollowStatus 有默认值，可控制状态切换
     * startData 可选参数，用于首次请求使用*/
    private fun getPagingData(
        token: String,
        selectType: String,
        nodeId: String? = null,
        startData: List<ReportDataItem>? = null,
        checkStatus: String? = null,
        followStatus: String? = null,
    ): Flow<PagingData<ReportDataItem>> {
        // cachedIn keeps loaded pages in viewModelScope, so collecting again does not reload them
        // until the view model is cleared; each call makes its own cache, so a replaced tab starts
        // fresh.
        return reportRepository
            .getReportPageStream(
                token = token,
                selectType = selectType,
                nodeId = nodeId,
                checkStatus = checkStatus,
                followStatus = followStatus,
                startData = startData
            ).cachedIn(viewModelScope)
    }

    fun addError(errorMessage: ErrorMessage) {
        val currentIds = _hadShowErrorMessages.value.map { it.id }
        // The id is checked only against messages already shown, not against those still waiting.
        if (!currentIds.contains(errorMessage.id)) {
            _willShowErrorMessages.value = _willShowErrorMessages.value + errorMessage
        }
    }

    fun showError(errorMessage: ErrorMessage) {
        // Marks the message as shown and removes every waiting entry with the same id, so a later
        // addError with that id is ignored.
        _hadShowErrorMessages.value = _hadShowErrorMessages.value + errorMessage
        _willShowErrorMessages.value = _willShowErrorMessages.value.filterNot {
            it.id == errorMessage.id
        }
    }
}
