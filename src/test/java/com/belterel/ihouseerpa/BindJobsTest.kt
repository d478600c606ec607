/*
 * Drives the running app through binding a broker to an organization, an agency reviewing that
 * binding, and the lists of brokers and consultants, against the ErpServer that RunningApp creates
 * fresh before each test. Each test stores a session with signedInAs, launches MainActivity, and
 * taps through screens by their visible text. It then checks the server's own objects with
 * eventually, which polls them under the state's lock for up to ten seconds. pendingApplication
 * writes the server state directly, so the review tests start from a waiting application without
 * going through the broker's screens.
 */
package com.belterel.ihouseerpa

import erpstub.BindApplication
import erpstub.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Binding to an organization, its review by the agency, brokers, consultants. */
@RunWith(RobolectricTestRunner::class)
class BindJobsTest : RunningApp() {

    /** 刘洋's pending application to be bound to 安居房产城东店. */
    private fun pendingApplication(): BindApplication {
        // The broker's orgCode and checkStatus are set to match the application, so the agency
        // sees a broker already pending; the returned application is the same object the later
        // checks read.
        val broker = server.state.userByPhone("13800000006")!!
        broker.orgCode = "A08A01A01"
        broker.checkStatus = "1"
        return BindApplication("B1", broker, "A08A01A01", now()).also { server.state.applications += it }
    }

    @Test
    fun bindToAnOrganizationAndSavingWithoutOneIsRefused() {
        // The session is stored before launch, so it is already in the DataStore when MainActivity
        // starts.
        val broker = signedInAs("13800000006")
        launch()
        tap("我的")
        waitFor("在设置中绑定公司，体验更多服务")
        tap("设置")
        tap("所属公司")
        // Saving before any organization is picked must only show the prompt; the final check uses
        // single(), so a refused save that still sent an application would fail it.
        tap("保存")
        waitFor("请先选择机构")
        tap("请选择")
        tap("安居房产")
        tap("安居房产城东店")
        tap("保存")
        eventually { broker.checkStatus == "1" && server.state.applications.single().orgCode == "A08A01A01" }
    }

    @Test
    fun seeTheBindStateAndUnbind() {
        val broker = signedInAs("13800000005")
        launch()
        tap("我的")
        tap("设置")
        tap("所属公司")
        waitFor("安居房产城东店")
        tap("解除绑定")
        // Unbinding must clear both fields on the server's user, not just the screen.
        eventually { broker.orgCode == null && broker.checkStatus == null }
    }

    @Test
    fun agencyApprovesAnApplicationThenUnbindsTheBroker() {
        val application = pendingApplication()
        signedInAs("13800000002")
        launch()
        tap("我的")
        tap("认证审核")
        waitFor("刘洋")
        tap("审核申请")
        tap("审核通过")
        // Approval must set the application and its user to the same status, "2".
        eventually { application.status == "2" && application.user.checkStatus == "2" }
        tap("解除绑定")
        // Unbinding after approval clears the user's orgCode and moves the application itself to
        // status "4".
        eventually { application.user.orgCode == null && application.status == "4" }
    }

    @Test
    fun agencyRejectsAnApplication() {
        val application = pendingApplication()
        signedInAs("13800000002")
        launch()
        tap("我的")
        tap("认证审核")
        waitFor("刘洋")
        tap("审核申请")
        tap("驳回")
        // Rejection likewise writes "3" to both the application and the user.
        eventually { application.status == "3" && application.user.checkStatus == "3" }
        waitFor("驳回（吴敏）")
    }

    @Test
    fun listMyBrokers() {
        signedInAs("13800000002")
        launch()
        tap("我的")
        tap("所属经纪人")
        waitFor("陈磊")
        waitFor("13800000005")
    }

    @Test
    fun viewAllConsultants() {
        signedInAs("13800000001")
        launch()
        tap("我的")
        tap("查看所有严选顾问")
        waitFor("郑凯")
        waitFor("王芳")
    }
}
