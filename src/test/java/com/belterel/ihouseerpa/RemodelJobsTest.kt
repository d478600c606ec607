/*
 * Covers remodel and loan reports from creation, through a remodel company's follow-up stages, to
 * a privacy-number call and marking a report invalid. Brokers create reports by typing into fields
 * found by their hint text and choosing the reporter, company or bank in pickers. Remodel
 * companies advance a report one stage at a time, and each stage writes keyed values into the
 * report's nodeData on the server. Tests check the server's records with eventually rather than
 * the screen. Some tests seed earlier stages directly so that a later stage can be driven alone.
 */
package com.belterel.ihouseerpa

import android.Manifest
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remodel and loan reports, from the start. */
@RunWith(RobolectricTestRunner::class)
class RemodelJobsTest : RunningApp() {

    /**
     * startAs clears update offers, stores the session and launches before the report tab is
     * tapped.
     */
    private fun openReports(phone: String) {
        startAs(phone)
        tap("报备")
    }

    /**
     * Looks the record up by id on every call, so each check sees it as the server holds it now;
     * first throws when no remodel has that id.
     */
    private fun remodel(id: String) = server.state.remodels.first { it.id == id }

    /**
     * Picks the reporter's organization, then its branch, then the reporter, in the order the form
     * offers them.
     */
    private fun reporter() {
        tap("请选择报备人所属机构")
        tap("安居房产")
        tap("安居房产城东店")
        tap("请选择报备人")
        tap("陈磊")
    }

    @Test
    fun createARemodelReportWithItsPickersAndABadPhoneIsRefused() {
        openReports("13800000005")
        tapIcon()
        // Taps the second tappable picture without text, description or role, counted in screen
        // order.
        tapPicture(1)
        type("请输入客户姓名", "冯雪")
        // A seven-digit phone number is typed on purpose so that submitting is refused; the check
        // after the refusal proves nothing reached the server.
        type("请输入客户联系方式", "1370000")
        reporter()
        tap("请选择装修公司")
        tickBeside("匠心装修")  // the second row, so only its own box counts
        tap("\u786e\u5b9a")
        tap("提交")
        waitFor("客户手机号格式不正确", substring = true)
        assertTrue(server.state.remodels.none { it.name == "冯雪" })
        // retype finds the field by the text it currently shows, so the old value is what locates
        // it.
        retype("1370000", "13700000009")
        tap("提交")
        // The check also covers what the reporter picker set: the organization code and broker id
        // the server stored.
        eventually { server.state.remodels.any { it.name == "冯雪" && it.phone == "13700000009" && it.sysOrgCode == "A09A02" && it.brokerId == "U5" } }
    }

    @Test
    fun createALoanReportWithItsPickers() {
        startAs("13800000005")
        navigate("createLoanReportScreenRoute")
        type("请输入客户姓名", "秦月")
        type("请输入客户联系方式", "13700000031")
        reporter()
        type("请输入项目地址", "锦绣花园3栋")
        tap("请选择房源类型")
        tap("二手房")  // the wheel snaps to it once and comes to rest
        tap("确定")
        tap("请选择贷款银行")
        tickBeside("工商银行南湖支行")
        tap("\u786e\u5b9a")
        tap("提交保存")
        // The picked house type reaches the server as the code N, and the typed address as
        // itemAddress.
        eventually { server.state.loans.any { it.name == "秦月" && it.brokerId == "U5" && it.sysOrgCode == "A10A02" && it.houseType == "N" && it.itemAddress == "锦绣花园3栋" } }
    }

    @Test
    fun theReportTabListsRemodelReportsByStatus() {
        openReports("13800000005")
        tap("装修")
        waitFor("何静", substring = true)
        // Switching to another status tab replaces the list: one customer appears and the other
        // must vanish.
        tap("无效")
        waitFor("罗斌", substring = true)
        gone("何静", substring = true)
    }

    @Test
    fun searchRemodelReportsFromTheReportTab() {
        openReports("13800000005")
        tap("装修")
        waitFor("何静", substring = true)
        tapBeside("新房")
        type("输入关键字搜索", "罗斌")
        tapBeside("罗斌", nth = 1)  // the search button beside the field
        waitFor("罗斌", substring = true)
        gone("何静", substring = true)
    }

    @Test
    fun aRemodelCompanyFollowsOnlyTheReportsSentToIt() {
        // This account sees only the remodel reports sent to its own company, so one report shows
        // and the other never does.
        startAs("13800000007")
        tap("我的")
        tap("装修报备跟进")
        waitFor("何静", substring = true)
        gone("罗斌", substring = true)
    }

    @Test
    fun aRemodelCompanyRecordsTheFirstStagesAndAnEmptyNameIsRefused() {
        openReports("13800000007")
        tap("何静", substring = true)
        tap("业务跟单")
        // Confirming with the follower field empty must only show the prompt; nodeData gets the
        // name only after the field is filled.
        tap("确认")
        waitFor("请输入业务跟单人员！")
        type("请输入业务跟单人员", "周师傅")
        type("请输入装修地址", "锦绣花园3栋1201")
        tap("确认")
        eventually { remodel("D1").nodeData["gd_user_name"] == "周师傅" }
        tap("设计师跟单")
        type("请输入设计师跟单人", "林设计")
        tap("提交")
        eventually { remodel("D1").nodeData["sjsgd_user_name"] == "林设计" }
        tap("缴纳定金")
        type("请输入定金金额", "5000")
        retype("5000", "")  // deleted to be typed again
        type("请输入定金金额", "5000")
        type("请输入预估装修费用", "150000")
        tap("保存")
        eventually { remodel("D1").nodeData["jndj_amount"] == "5000" }
        assertEquals("锦绣花园3栋1201", remodel("D1").nodeData["jndj_address"])  // carried on from the first stage
        waitFor("签订合同")
    }

    @Test
    fun aContractAndItsBalanceCloseTheRemodelStages() {
        // Seeds the values of the first three stages and moves nodeId to the third node of the
        // remodel process, so the test starts at the contract stage without replaying them.
        remodel("D1").apply {
            nodeData += mapOf("gd_createBy" to "黄涛", "gd_user_name" to "周师傅", "gd_address" to "锦绣花园3栋1201",
                "sjsgd_createBy" to "黄涛", "sjsgd_user_name" to "林设计", "jndj_createBy" to "黄涛", "jndj_amount" to "5000",
                "jndj_money" to "150000", "jndj_address" to "锦绣花园3栋1201")
            nodeId = server.state.remodelProcess.nodes[2].first
        }
        openReports("13800000007")
        tap("何静", substring = true)
        tap("签订合同")
        type("请输入客户名称", "何静")
        type("请输入楼栋号", "3")
        type("请输入单元号", "1")
        type("请输入门牌号", "1201")
        type("请输入合同总金额", "200000")
        tap("请选择合同签订时间")
        // Confirms the date picker at its preset date.
        tap("确定")
        tap("提交")
        eventually { remodel("D1").nodeData["qdht_total_amount"] == "200000" }
        tap("前期款到位")
        type("请输入比例", "30")
        type("请输入金额", "60000")
        tap("提交")
        // After the down-payment stage, the report must sit on nodes[4], the fifth process node,
        // so both stages advanced it.
        eventually { remodel("D1").nodeData["qqkdw_amount"] == "60000" && remodel("D1").nodeId == server.state.remodelProcess.nodes[4].first }
    }

    @Test
    fun aRemodelReportIsCalledThroughAPrivacyNumberAndSetInvalid() {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CALL_PHONE)
        openReports("13800000007")
        tap("何静", substring = true)
        tap("联系客户")
        // Calling through the app must create exactly one privacy number, since single() fails on
        // none or several. Its third value is the customer's number, and the dial intent must use
        // its first value instead.
        val number = server.state.privacyNumbers.values.single()
        assertEquals("13700000021", number.third)
        val dial = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + number.first, dial.data.toString())
        tap("置为无效")
        type("请输入备注", "客户暂不装修")
        tap("提交")
        // Marking the report invalid stores dataStatus "2" together with the typed remark.
        eventually { remodel("D1").dataStatus == "2" && remodel("D1").followStatusRemark == "客户暂不装修" }
        waitFor("无效原因备注")
    }
}
