/*
 * Covers new-house reports: creating one, the report tab's node and status filters and search, a
 * consultant's review, paging through a broker's own reports, retrying a failed load, and the
 * stages of a report's detail. Each test signs in through startAs, which also hides the update
 * offer, and works the screens by their visible text. Results are checked on the server's report
 * objects with eventually. signedReport and contract edit report F2 in place to skip stages
 * already done, and tests then open its detail at the stage under test. Attachments and downloads
 * go through deviceStorage so saved files can be read back and compared byte for byte.
 */
package com.belterel.ihouseerpa

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import erpstub.reportRoutes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** New-house reports, from the start. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : RunningApp() {

    /**
     * Kept in a field because it is used twice, once to count nodes and once to find the field to
     * type into.
     */
    private val nameHint = "\u8bf7\u8f93\u5165\u5ba2\u6237\u59d3\u540d"

    private fun openReports(phone: String) {
        startAs(phone)
        tap("报备")
    }

    @Test
    fun chooseTheTypeAndCreateANewHouseReportAndAnEmptyNameIsRefused() {
        openReports("13800000005")
        // Waits until the seeded list has loaded before the add icon is tapped.
        waitFor("赵丽", substring = true)
        tapIcon()
        waitFor("点击报备类型即可报备")
        tapPicture(0)
        tap("\u63d0\u4ea4")
        // settle runs the frames first, since the refusal is drawn only after the tap is
        // processed.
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
        // tickBeside taps the checkbox in that building's row, not the row's text.
        tickBeside("御景湾·二期")
        tap("完成")
        tap("请选择时间")
        tap("确定")
        tap("\u63d0\u4ea4")
        // The new report must carry the picked building P5, broker U5 and checkStatus "1".
        eventually { server.state.reports.any { it.name == "王五" && it.itemId == "P5" && it.brokerId == "U5" && it.checkStatus == "1" } }
    }

    @Test
    fun theReportTabListsByNodeAndByStatus() {
        openReports("13800000005")
        waitFor("赵丽", substring = true)
        tap("到访")
        waitFor("孙强", substring = true)
        // Matched as exact text, not as a substring, so only that list row's text counts.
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

    @Test
    fun aConsultantReviewsReportsPassingOneAndRejectingAnother() {
        // Adds a second pending report for the same broker, so the reviewer has one to pass and
        // one to reject.
        val other = erpstub.Report("F9", "P1", "U5", "李四", "13700000019", "1", 1, "2026-12-21", "", erpstub.now())
        server.state.reports += other
        startAs("13800000003")
        tap("我的")
        tap("新房报备审核")
        tap("赵丽", substring = true)
        tap("通过")
        tap("取消")  // back to the report, nothing sent
        tap("通过")
        type("请输入审核通过备注...", "资料齐全")
        tap("审核通过")
        eventually { server.state.reports.first { it.id == "F1" }.checkStatus == "2" }
        // The pass dialog must close once the server has accepted it.
        gone("审核通过")
        back()
        tap("李四", substring = true)
        tap("拒绝")
        type("请输入驳回备注...", "电话无法接通")
        tap("确定驳回")
        // Rejection adds its remark to the report's checks; single() requires exactly one check.
        eventually { other.checkStatus == "3" && other.checks.single()["message"] == "电话无法接通" }
    }

    @Test
    fun myReportsAndTheirKeywordSearchPageByPage() {
        // Seeds 25 reports for broker U5 with phone numbers ending 0000 to 0024 and creation times
        // 10:00 to 10:24 on one day. Report 24 is the newest, and report 0 lies past the first
        // page. One report of broker U6 is newer still.
        repeat(25) { server.state.reports += erpstub.Report("G$it", "P4", "U5", "周客户$it", "1360000%04d".format(it), "1", 1, "2026-12-22", "", "2026-12-02 10:%02d:00".format(it)) }
        server.state.reports += erpstub.Report("G99", "P4", "U6", "周客户99", "13600000099", "1", 1, "2026-12-22", "", "2026-12-03 10:00:00")
        startAs("13800000005")
        tap("我的")
        tap("我的新房报备")
        waitFor("周客户24", substring = true)
        tap("输入关键字搜索")
        type("输入关键字搜索", "周客户")
        tap("搜索")
        waitFor("周客户24", substring = true)
        gone("周客户99", substring = true)  // another broker's report, newer, is not mine
        waitFor("周客户0 |", substring = true)  // on the second page
    }

    @Test
    fun aStageTabOfMyReportsThatFailsToLoadOffersRetry() {
        startAs("13800000005")
        tap("我的")
        tap("我的新房报备")
        tap("到访")
        waitFor("孙强", substring = true)
        // Makes the list route throw, so the next tab fails and shows the retry prompt.
        // reportRoutes then restores the normal routes, so tapping retry loads the list.
        server.route("filing/list") { throw erpstub.ApiError("服务繁忙") }
        tap("正常跟进")
        server.reportRoutes()
        tap("服务繁忙，点击重试")
        waitFor("孙强", substring = true)
    }

    @Test
    fun aReportsDetailShowsItsStageAndCallsTheCustomer() {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CALL_PHONE)
        openReports("13800000005")
        tap("孙强", substring = true)
        waitFor("孙强 . 13700000002")
        waitFor("认购附件上传")
        tap("联系客户")
        // The dial intent is polled rather than read once; each poll takes the next started
        // activity, if any.
        eventually { shadowOf(app as android.app.Application).nextStartedActivity?.data?.toString() == "tel:13700000002" }
    }

    @Test
    fun endingAFollowUpKeepsTheReasonAndClosesTheStageActions() {
        openReports("13800000005")
        tap("孙强", substring = true)
        tap("终止跟进")
        type("请输入终止跟进的原因~", "客户已购他盘")
        tap("确定")
        // Ending the follow-up must store followStatus "2" together with the reason.
        eventually { server.state.reports.first { it.id == "F2" }.let { it.followStatus == "2" && it.followStatusRemark == "客户已购他盘" } }
        // With the follow-up ended, the subscription action must leave the screen.
        gone("认购附件上传")
    }

    @Test
    fun recordingTheSubscriptionWithBuildingHouseDateAndAPhotoMovesTheReportOn() {
        // Storage is granted before the photo is picked and uploaded.
        deviceStorage()
        openReports("13800000005")
        tap("孙强", substring = true)
        tap("认购附件上传")
        tap("提交")
        settle()
        assertEquals(2, compose.onAllNodesWithText("请选择楼栋号").fetchSemanticsNodes().size)  // the hint and the refusal
        tap("请选择楼栋号")
        tap("2号楼")
        tap("请选择房间号")
        tap("201")
        tap("请选择认购时间")
        tap("确定")
        type("请输入备注", "首付三成")
        // The second square textless button opens the photo picker; pickPhoto answers it and waits
        // until the server holds the file.
        tapIcon(1)
        pickPhoto("receipt.png")
        tap("提交")
        val report = server.state.reports.first { it.id == "F2" }
        // Submitting moves F2 to the second process node. The house id is built from the building
        // and room, here P2-B2-201.
        eventually { report.nodeId == server.state.process.nodes[1].first }
        assertEquals("P2-B2-201", report.nodeData["sub_house_id"])
        assertEquals("首付三成", report.nodeData["sub_remark"])
        assertTrue(report.nodeData["sub_file"]!!.endsWith("receipt.png"))
        waitFor("签约附件上传")
        tap("认购")
        waitFor("2号楼")  // the stage as the detail shows it: building and room by name
        waitFor("201")
    }

    /**
     * Marks F2 as past subscription and signing by adding each stage's keyed values and moving
     * nodeId to the third process node. It returns the server's own object, so later checks see
     * later changes.
     */
    private fun signedReport() = server.state.reports.first { it.id == "F2" }.apply {
        nodeData += mapOf(
            "sub_createBy" to "陈磊", "sub_building" to "P2-B1", "sub_house_num" to "P2-B1-101", "sub_house_id" to "P2-B1-101",
            "sub_time" to "2026-12-06", "sub_file" to server.fileUrl("layout-a.png"),
            "sign_createBy" to "陈磊", "sign_contract_num" to "HT-0001", "sign_house_amount" to "1200000",
            "sign_time" to "2026-12-08", "sign_file" to server.fileUrl("layout-b.png"),
        )
        nodeId = server.state.process.nodes[2].first
    }

    @Test
    fun anAdministratorCollectsTheCommissionOfASignedReport() {
        val report = signedReport()
        openReports("13800000001")
        tap("孙强", substring = true)
        tap("签约")
        tap("去收佣 ->")
        type("请输入收佣金额", "36000")
        tap("保存")
        // The collected commission is stored as a float, so the typed 36000 becomes 36000f.
        eventually { report.amount == 36000f }
        waitFor("36000")
    }

    @Test
    fun aFullPaymentRecordedWithoutAttachmentsShows() {
        // Adds full-payment values without any file key and moves F2 to the fourth node, so the
        // stage must show with no attachments.
        signedReport().apply { nodeData += mapOf("full_createBy" to "陈磊", "full_remark" to "已付全款"); nodeId = server.state.process.nodes[3].first }
        openReports("13800000005")
        tap("孙强", substring = true)
        tap("全款")
        waitFor("已付全款")
    }

    /**
     * Serves the PDF bytes under the files path and appends its URL after a comma to the signing
     * stage's files, giving that stage two attachments. The bytes are returned so the download can
     * be compared.
     */
    private fun contract(): ByteArray {
        val bytes = "%PDF-1.4 购房合同".toByteArray()
        server.state.files["/files/contract-0001.pdf"] = bytes
        signedReport().nodeData["sign_file"] = server.fileUrl("layout-b.png") + "," + server.fileUrl("contract-0001.pdf")
        return bytes
    }

    @Test
    fun aStagesAttachmentsOpenTogether() {
        contract()
        openReports("13800000005")
        tap("孙强", substring = true)
        tap("签约")
        waitFor("签约附件")
        // The first tappable picture opens the stage's attachment list.
        tapPicture(0)
        waitFor("所有附件")
        waitFor("contract-0001.pdf")
    }

    @Test
    fun anAttachmentDownloadsAndOpensInAnotherApp() {
        val downloads = deviceStorage()
        val bytes = contract()
        openReports("13800000005")
        tap("孙强", substring = true)
        tap("签约")
        tapPicture(0)
        tap("contract-0001.pdf")
        waitFor("附件下载")
        tap("打开")
        waitFor(".pdf", substring = true)  // where it was saved
        // Exactly one file with the pdf extension must be in Downloads, holding the served bytes.
        val saved = downloads.listFiles()!!.single { it.extension == "pdf" }
        assertArrayEquals(bytes, saved.readBytes())
        tap("打开")
        val open = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // Opening hands the saved file to another app as ACTION_VIEW with the PDF MIME type.
        assertEquals("application/pdf", open.type)
    }
}
