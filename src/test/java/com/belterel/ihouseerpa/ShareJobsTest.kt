/*
 * Each test signs in through startAs with a phone number, opens the 我的 tab and drives the screens
 * by tapping the texts they show. It then checks the stub server's state rather than the screen.
 * eventually polls that state because the app's requests finish asynchronously. Some tests first
 * make one route throw ApiError so that the error and retry path runs, then call shareRoutes
 * before tapping retry so that the second request succeeds.
 */
package com.belterel.ihouseerpa

import erpstub.ApiError
import erpstub.shareRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sharing clients and assigning leads, from the start. */
@RunWith(RobolectricTestRunner::class)
class ShareJobsTest : RunningApp() {

    private fun mine(phone: String) {
        startAs(phone)
        tap("我的")
    }

    /**
     * first throws if no record has the id, so a missing customer fails the test at once.
     */
    private fun customer(id: String) = server.state.customers.first { it.id == id }

    private fun lead(id: String) = server.state.leads.first { it.id == id }

    @Test
    fun anAdministratorSharesAClientWithAConsultantAndCancelsTheShare() {
        mine("13800000001")
        tap("分享客源")
        waitFor("赵敏", substring = true)
        tap("分享")
        waitFor("选择分享人")
        // The submit button only appears after a consultant is ticked.
        gone("提交")  // nothing to submit while no consultant is chosen
        tickBeside("王芳")
        tap("提交")
        // Comparing with setOf checks that the share is stored by user id and that no other user
        // was added.
        eventually { customer("K3").sharedWith == setOf("U4") }
        tap("分享列表")
        waitFor("王芳", substring = true)
        tap("取消分享")
        tap("确定")
        eventually { customer("K3").sharedWith.isEmpty() }
    }

    @Test
    fun anAdministratorAssignsALeadToAConsultant() {
        server.route("adminCustomer/onlineUserList") { throw ApiError("服务繁忙") }
        mine("13800000001")
        tap("分配获客")
        waitFor("服务繁忙")
        server.shareRoutes()
        tap("点击重试")
        waitFor("钱芳", substring = true)
        // Once the list loads, more than one node carries this text, so nth = 0 picks the first
        // match.
        tap("分配获客", nth = 0)
        waitFor("选择分配人")
        tickBeside("郑凯")
        tap("确定")
        eventually { lead("H1").consultant == "U3" && lead("H1").status == "2" }
    }

    @Test
    fun leadsAllocatedToMe() {
        server.route("myCustomer/onlineUserList") { throw ApiError("服务繁忙") }
        mine("13800000003")
        tap("分给我的获客")
        waitFor("服务繁忙")
        server.shareRoutes()
        tap("点击重试")
        waitFor("周杰", substring = true)
        gone("钱芳", substring = true)  // not assigned yet
    }

    @Test
    fun aLeadsDetailAndMakingItAClient() {
        mine("13800000003")
        tap("分给我的获客")
        tap("周杰", substring = true)
        waitFor("获客详情")
        waitFor("翠湖天地·二期", substring = true)
        tap("添加为客户")
        waitFor("郑凯")  // the consultant it was assigned to
        tap("请选择")
        tap("网络推广")
        tap("完成")
        eventually { lead("H2").status == "3" }
        // single also fails unless exactly one customer with that name was created.
        assertEquals("U3", server.state.customers.single { it.data["name"] == "周杰" }.ownerId)
    }
}
