package com.belterel.ihouseerpa.report.viewmodel

import com.belterel.ihouseerpa.report.data.NodeDataItem

/**
 * Index 0 is always the "all" entry with an empty value, so the default selection sends no status
 * filter.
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

val mainReportDefaultNodeStatue = MainNodeState(
    index = 0,
    data = listOf(
        NodeDataItem(id = "", name = "全部"),
    ),
)

/**
 * Builds the starting query, always with the node list reset to the single "all" entry whatever
 * the other arguments are.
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
