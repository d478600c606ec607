/*
 * Bundles the report query's inputs; by default token and key are empty, the first of two types is
 * selected, and selectType is "1".
 */
package com.belterel.ihouseerpa.report.viewmodel

data class MainReportQueryCondition(
    val token: String = "",
    val types: MainTypeState = MainTypeState(0, listOf("新房", "装修")),
    val node: MainNodeState = mainReportDefaultNodeStatue,
    val key: String = "",
    val selectType: String = "1",
    val status: MainReportState = mainReportDefaultCheckStatus
)
