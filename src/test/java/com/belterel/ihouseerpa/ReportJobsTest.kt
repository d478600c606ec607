package com.belterel.ihouseerpa

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 18–32: new-house reports, from the start. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : RunningApp() {

    private val nameHint = "\u8bf7\u8f93\u5165\u5ba2\u6237\u59d3\u540d"

    private fun openReports(phone: String) {
        server.state.appVersions.clear()
        signedInAs(phone)
        launch()
        tap("报备")
    }

    @Test
    fun chooseTheTypeAndCreateANewHouseReportAndAnEmptyNameIsRefused() {
        openReports("13800000005")
        waitFor("赵丽", substring = true)
        tapIcon()
        waitFor("点击报备类型即可报备")
        tapPicture(0)
        tap("\u63d0\u4ea4")
        settle()
        assertEquals(2, compose.onAllNodesWithText(nameHint).fetchSemanticsNodes().size)  // the hint and the refusal
        type(nameHint, "王五")
        type("\u8bf7\u8f93\u5165\u5ba2\u6237\u8054\u7cfb\u65b9\u5f0f", "13700000009")
        tap("\u8bf7\u9009\u62e9\u62a5\u5907\u4eba\u6240\u5c5e\u673a\u6784")
        tap("安居房产")
        tap("安居房产城东店")
        tap("\u8bf7\u9009\u62e9\u62a5\u5907\u4eba")
        tap("陈磊")
        tap("\u8bf7\u9009\u62e9\u697c\u76d8")
        tickBeside("御景湾·二期")
        tap("完成")
        tap("请选择时间")
        tapBeside("选择到访日期", nth = 1)
        tap("\u63d0\u4ea4")
        eventually { server.state.reports.any { it.name == "王五" && it.itemId == "P5" && it.brokerId == "U5" && it.checkStatus == "1" } }
    }

    @Test
    fun theReportTabListsByNodeAndByStatus() {
        openReports("13800000005")
        waitFor("赵丽", substring = true)
        tap("到访")
        waitFor("孙强", substring = true)
        gone("赵丽 | 13700000001")
        tap("全部")
        tap("无效报备")
        waitFor("钱多", substring = true)
        gone("孙强 | 13700000002")
    }

    @Test
    fun searchNewHouseReportsFromTheReportTab() {
        openReports("13800000005")
        waitFor("赵丽", substring = true)
        tapBeside("新房")
        type("输入关键字搜索", "钱多")
        tapBeside("钱多", nth = 1)  // the search button beside the field
        waitFor("钱多", substring = true)
        gone("赵丽 | 13700000001")
    }
}
