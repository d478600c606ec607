/*
 * Loads paged report lists for a Compose screen and keeps the filter state that drives them. Each
 * page load runs a filtered request and an unfiltered one side by side. The filtered request
 * supplies the rows, and the unfiltered one supplies the node tabs and their total, which are
 * written back into queryCondition. The change functions build a new condition from the current
 * one and pass it to initOrResetLoading, resetting dependent filters so the status set fits the
 * chosen type and node. Top-level defaults seed these filters and the initial condition.
 */
package com.belterel.ihouseerpa.report.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.report.data.NodeDataItem
import javax.inject.Inject
import kotlinx.coroutines.async

class MainReportViewModel @Inject constructor(
    private val repository: IHouseERPRepository,
) : BasePagingViewModel<Any, MainReportQueryCondition?>() {
    /**
     * Backed by Compose state, so every reassignment is observable by the UI, including the node
     * refresh inside load(). While it is null, the fetch functions return a failure and the change
     * functions do nothing.
     */
    override var queryCondition: MainReportQueryCondition? by mutableStateOf(null)
    var tag:Long=0

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(page: Int, pageSize: Int): Result<List<Any>> {
        // Both requests are started before either is awaited, so they run concurrently in
        // viewModelScope.
        val reportListDef = viewModelScope.async {
            fetchReportList(page, pageSize)
        }
        val allReportListDef = viewModelScope.async {
            fetchAllReportList(page, pageSize)
        }
        val reportListRs = reportListDef.await()
        val allReportListRs = allReportListDef.await()

        // Only the filtered request decides success. If the unfiltered one fails, the node tabs
        // fall back to an empty list and a total of 0.
        return if (reportListRs.isSuccess) {
            val reportList = reportListRs.getOrNull()?.first ?: listOf()
            val nodeList = allReportListRs.getOrNull()?.second ?: listOf()
            val nodeSum = allReportListRs.getOrNull()?.third ?: 0
            val nodeState = queryCondition?.node
            // Rebuilds the node tabs with a leading "全部" entry built from the total, while keeping
            // the selected index. For example, a total of 12 and two nodes gives three tabs, still
            // at index 0 if that was selected.
            queryCondition = queryCondition?.copy(
                node = MainNodeState(nodeState?.index ?: 0, listOf(NodeDataItem(nodeSum, "全部")) + nodeList),
            )
            Result.success(reportList as List<Any>)
        } else {
            Result.failure(ErrorMessage(randomId(), reportListRs.exceptionOrNull().errorDes().default_("请求失败")))
        }
    }

    suspend fun fetchReportList(
        page: Int,
        pageSize: Int,
    ) = queryCondition?.let { queryCondition ->
        if (queryCondition.types.value == "新房") {
            repository.getNewHouseReportList(
                queryCondition.token.default(),
                queryCondition.selectType,
                page,
                pageSize,
                queryCondition.key,
                nodeType = queryCondition.node.value,
                visitStatus = queryCondition.status.getValue("visitStatus"),
                checkStatus = queryCondition.status.getValue("checkStatus"),
                followStatus = queryCondition.status.getValue("followStatus"),
            )
        } else {
            repository.getRemodelReportList(
                queryCondition.token.default(),
                queryCondition.selectType,
                page,
                pageSize,
                queryCondition.key,
                nodeType = queryCondition.node.value,
                status = queryCondition.status.getValue("dataStatus"),
            )
        }
    } ?: Result.failure(ErrorMessage(randomId(), "发生位置错误（查询有误）"))

    // Unfiltered first page; load() only uses its node list and total
    suspend fun fetchAllReportList(
        page: Int,
        pageSize: Int,
    ) = queryCondition?.let { queryCondition ->
        if (queryCondition.types.value == "新房") {
            repository.getNewHouseReportList(
                queryCondition.token.default(),
                queryCondition.selectType,
                1,
                20,
                queryCondition.key,
            )
        } else {
            repository.getRemodelReportList(
                queryCondition.token.default(),
                queryCondition.selectType,
                1,
                20,
                queryCondition.key,
            )
        }
    } ?: Result.failure(ErrorMessage(randomId(), "发生位置错误（查询有误）"))

    /**
     * Switching type resets the node to the single "全部" tab and picks the status set for the new
     * type. Index 0 gets the check statuses; any other index gets the data statuses.
     */
    fun changeType(index: Int) {
        queryCondition?.let {
            initOrResetLoading(
                it.copy(
                    types = MainTypeState(index, it.types.data),
                    node = mainReportDefaultNodeStatue,
                    status = if (index == 0) {
                        mainReportDefaultCheckStatus
                    } else {
                        mainReportDefaultDataStatus
                    },
                )
            )
        }
    }

    /**
     * For "新房", node index 0 pairs with check status, 1 with visit status, and any higher index
     * with follow status. Other types keep the data statuses. The status selection restarts at
     * index 0 each time.
     */
    fun changeNodeState(index: Int) {
        queryCondition?.let {
            initOrResetLoading(
                it.copy(
                    node = it.node.copy(index),
                    status = if (it.types.value == "新房") {
                        when (index) {
                            0 -> {
                                mainReportDefaultCheckStatus
                            }
                            1 -> {
                                mainReportDefaultVisitStatus
                            }
                            else -> {
                                mainReportDefaultFollowStatus
                            }
                        }
                    } else {
                        mainReportDefaultDataStatus
                    },
                ),
            )
        }
    }

    /**
     * Only the status index changes; type, node and key are kept.
     */
    fun changeStatusState(index: Int) {
        queryCondition?.let {
            initOrResetLoading(
                it.copy(
                    status = it.status.copy(index = index),
                ),
            )
        }
    }
}

/**
 * Each default status set starts at index 0, whose "全部" item carries an empty value.
 */
val mainReportDefaultVisitStatus = MainReportState(
    "visitStatus",
    index = 0,
    data = listOf(
        ReportStateItem("全部", ""),
        ReportStateItem("有效", "1"),
        ReportStateItem("无效", "2")
    ),
)

val mainReportDefaultCheckStatus = MainReportState(
    "checkStatus",
    index = 0,
    data = listOf(
        ReportStateItem("全部", ""),
        ReportStateItem("待审核", "1"),
        ReportStateItem("有效报备", "2"),
        ReportStateItem("无效报备", "3"),
        ReportStateItem("报备超时", "4"),
        ReportStateItem("到访超时", "5"),
    ),
)

val mainReportDefaultFollowStatus = MainReportState(
    "followStatus",
    index = 0,
    data = listOf(
        ReportStateItem("全部", ""),
        ReportStateItem("正常跟进", "1"),
        ReportStateItem("终止跟进", "2"),
    ),
)

val mainReportDefaultDataStatus = MainReportState(
    "dataStatus",
    index = 0,
    data = listOf(
        ReportStateItem("全部", ""),
        ReportStateItem("有效", "1"),
        ReportStateItem("无效", "2"),
    ),
)

/**
 * Single-tab node state, used before load() fills in real nodes and again whenever the type
 * changes.
 */
val mainReportDefaultNodeStatue = MainNodeState(
    index = 0,
    data = listOf(
        NodeDataItem(id = "", name = "全部"),
    ),
)

/**
 * The default status matches type index 0, the same pairing changeType applies. The node always
 * starts as the default node state.
 */
fun getDefaultReportQueryCondition(
    token: String = "",
    selectType: String = "",
    types: MainTypeState = MainTypeState(index = 0, data = listOf("新房", "装修")),
    key: String = "",
    status: MainReportState = mainReportDefaultCheckStatus
): MainReportQueryCondition {
    return MainReportQueryCondition(
        token = token,
        types = types,
        node = mainReportDefaultNodeStatue,
        key = key,
        selectType = selectType,
        status = status
    )
}
