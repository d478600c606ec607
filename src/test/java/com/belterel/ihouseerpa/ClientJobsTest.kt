/*
 * Robolectric UI tests that drive the app through client screens against a stub server and then
 * check the stub's `server.state` for what the app sent. Each test logs in by phone with `startAs`
 * and taps through screens by their visible text. It then polls the stub's state with
 * `eventually`, since saves reach the server asynchronously. Tests that need existing follow-ups,
 * viewings, sharing or applications put them into `server.state` before logging in, so the screens
 * load them on first display. `openClients` and `openClient` chain login, the client tab and then
 * one client's detail screen.
 */
package com.belterel.ihouseerpa

import erpstub.ClientApplication
import erpstub.ClientRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Clients, their follow-ups and viewings, and change applications, from the start. */
@RunWith(RobolectricTestRunner::class)
class ClientJobsTest : RunningApp() {

    /**
     * Every caller passes a login phone; the tab tap assumes `startAs` has already landed on the
     * main screen.
     */
    private fun openClients(phone: String) {
        startAs(phone)
        tap("客源")
    }

    /**
     * `first` throws if no seeded customer has the id, so a wrong id fails the test here instead
     * of comparing against null.
     */
    private fun customer(id: String) = server.state.customers.first { it.id == id }

    /**
     * The name is matched as a substring because a list row shows more than the name, and waiting
     * for the detail title keeps later taps from landing on the list.
     */
    private fun openClient(phone: String, name: String) {
        openClients(phone)
        tap(name, substring = true)
        waitFor("客源详情")
    }

    @Test
    fun theClientTabListsTheConsultantsOwnClients() {
        openClients("13800000003")
        waitFor("张伟", substring = true)
        waitFor("赵敏", substring = true)
        gone("李娜", substring = true)  // another consultant's
    }

    @Test
    fun searchingClientsFindsThemByName() {
        openClients("13800000003")
        tap("输入关键字搜索")
        search("输入关键字搜索", "赵")
        waitFor("赵敏", substring = true)
        gone("张伟", substring = true)
    }

    @Test
    fun clientsIAddedAndClientsAllocatedToMe() {
        startAs("13800000003")
        tap("我的")
        tap("我添加的客源")
        waitFor("张伟", substring = true)
        gone("赵敏", substring = true)  // added by the administrator
        back()
        tap("分给我的客源")
        waitFor("赵敏", substring = true)
    }

    @Test
    fun createAClientAndADuplicatePhoneIsRefused() {
        openClients("13800000003")
        waitFor("张伟", substring = true)
        tapIcon(-1)  // the add button over the list
        waitFor("新增客源")
        type("请输入姓名", "孙丽")
        type("请输入电话", "13900000001")
        tap("请选择严选顾问")
        tap("郑凯")
        tap("请选择")
        tap("门店来访")
        tap("完成")
        // The first phone is already registered to client K1, so saving is refused; `retype` swaps
        // the field text and the second save must go through, owned and created by U3, the user
        // behind this login.
        waitFor("该手机号已登记为客户张伟", substring = true)
        retype("13900000001", "13900000009")
        tap("完成")
        eventually { server.state.customers.any { it.data["name"] == "孙丽" && it.data["phone"] == "13900000009" && it.ownerId == "U3" && it.createBy == "U3" } }
    }

    @Test
    fun anAdministratorEditsAClientAtOnce() {
        openClient("13800000001", "张伟")
        tap("更多")
        tap("编辑客源")
        retype("看学区房", "看学区房；要电梯房")
        tap("完成")
        // The `!!` fails the test if the remark key is absent, and the empty application list
        // shows this login's edit was applied directly rather than queued.
        eventually { customer("K1").data["remark"]!!.endsWith("要电梯房") }
        assertTrue(server.state.clientApplications.isEmpty())
    }

    @Test
    fun anAdministratorTransfersAClientToAnotherConsultant() {
        openClient("13800000001", "张伟")
        tap("更多")
        tap("移交客源")
        tap("王芳")
        eventually { customer("K1").ownerId == "U4" }
    }

    @Test
    fun aSharedClientsPhoneIsHiddenUntilViewingItIsApplied() {
        // Sharing is added before login so the detail screen already sees U4 as a shared user
        // without phone access; type "1" is the application kind this flow is expected to create.
        customer("K1").sharedWith += "U4"
        openClient("13800000004", "张伟")
        tap("联系顾客")
        waitFor("您暂无权限查看客户电话，请先申请相关权限")
        tap("申请")
        eventually { server.state.clientApplications.any { it.type == "1" && it.applicant == "U4" && it.customer.id == "K1" } }
    }

    @Test
    fun anAdministratorSetsAClientInvalid() {
        openClient("13800000001", "张伟")
        tap("更多")
        tap("置为无效")
        tap("确定")
        eventually { customer("K1").status == "0" }
    }

    @Test
    fun addAFollowUpThatOnlyItsAuthorSees() {
        openClient("13800000003", "张伟")
        tap("添加跟进")
        type("请输入备注", "客户周末再约")
        // Ticking this box is what should turn `secrecy` into "1" on the saved follow-up.
        tickBeside("仅自己可见")
        tap("保存")
        eventually { server.state.follows.any { it.customerId == "K1" && it.userId == "U3" && it.data["textRemark"] == "客户周末再约" && it.data["secrecy"] == "1" } }
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")  // a tall phone, so the photo grids show without scrolling
    fun addAViewingWithAProjectAndAPhoto() {
        // Called before the app starts, as in each test here that picks a photo.
        deviceStorage()
        openClient("13800000003", "张伟")
        tap("添加带看")
        tap("请选择带看日期")
        tap("确定")
        tap("请选择")
        tap("锦绣花园·一期")
        type("请输入备注", "看了三套")
        tapIcon(3)  // the photos grid's add tile (after the receipts' grid and its own frame)
        pickPhoto("viewing.png")
        tap("保存")
        // `endsWith` allows any path prefix on the stored image, and `orEmpty` turns a missing
        // `imgs` key into a false check instead of a null.
        eventually { server.state.viewings.any { it.customerId == "K1" && it.data["proxyId"] == "P1" && it.data["imgs"].orEmpty().endsWith("viewing.png") } }
    }

    private fun records() {
        // Seeds one follow-up and one viewing for K1 by U3, plus one of each for K3 by U1, so the
        // "mine" lists can be checked to show U3's record and hide U1's.
        server.state.follows += ClientRecord("FL1", "K1", "U3", "2026-12-05 10:00:00", mapOf("secrecy" to "0", "textRemark" to "约了周六看房"))
        server.state.follows += ClientRecord("FL2", "K3", "U1", "2026-12-06 10:00:00", mapOf("secrecy" to "0", "textRemark" to "管理员的跟进"))
        server.state.viewings += ClientRecord("TL1", "K1", "U3", "2026-12-07 00:00:00", mapOf("day" to "1", "proxyId" to "P1", "textRemark" to "看了样板间"))
        server.state.viewings += ClientRecord("TL2", "K3", "U1", "2026-12-08 00:00:00", mapOf("day" to "2", "proxyId" to "P2", "textRemark" to "管理员的带看"))
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun editAViewingOfMine() {
        deviceStorage()
        records()
        openClient("13800000003", "张伟")
        tapBeside("看了样板间")  // its edit pen
        waitFor("编辑带看")
        retype("看了样板间", "看了样板间和小区环境")
        tapIcon(3)  // a photo added while editing, after the remark
        pickPhoto("edited.png")
        tap("保存")
        eventually {
            server.state.viewings.single { it.id == "TL1" }.data.let { it["textRemark"] == "看了样板间和小区环境" && it["imgs"].orEmpty().endsWith("edited.png") }
        }
    }

    @Test
    fun followUpsOfAClientAndFollowUpsIAdded() {
        records()
        openClient("13800000003", "张伟")
        waitFor("约了周六看房")
        // With the default match this is the first "view all" link, the follow-ups section; the
        // viewings test uses `nth = 1` for the second.
        tap("查看全部 >")
        waitFor("约了周六看房")
        // Two backs leave the full list and then the detail screen, returning to the tab bar.
        back()
        back()
        tap("我的")
        tap("我添加的跟进")
        waitFor("约了周六看房")  // the remark in its own card, not a row's raw data
        // U3 owns one of the two seeded follow-ups (FL1), so the count shown is 1.
        waitFor("1(次)")
        gone("FollowItem(", substring = true)
        gone("管理员的跟进", substring = true)
    }

    @Test
    fun viewingsOfAClientAndViewingsIAdded() {
        records()
        openClient("13800000003", "张伟")
        waitFor("看了样板间")
        tap("查看全部 >", nth = 1)
        waitFor("看了样板间")
        back()
        back()
        tap("我的")
        tap("我添加的带看")
        waitFor("看了样板间", substring = true)
        gone("管理员的带看", substring = true)
    }

    @Test
    fun aConsultantsEditBecomesAnApplicationListedForBothSides() {
        openClient("13800000003", "张伟")
        tap("更多")
        tap("编辑客源")
        retype("看学区房", "看学区房；预算上调")
        tap("完成")
        // A consultant's edit is stored as a type "3" application whose `after` map holds the new
        // remark.
        eventually { server.state.clientApplications.any { it.type == "3" && it.applicant == "U3" && it.after["remark"]!!.endsWith("预算上调") } }
        assertEquals("看学区房", customer("K1").data["remark"])  // unchanged until approved
        back()
        back()
        tap("我的")
        tap("客源变更申请")
        waitFor("张伟", substring = true)
    }

    private fun application(): ClientApplication {
        val k1 = customer("K1")
        // `before` is a copied map, so approval rewriting K1's data leaves it intact; `after` is
        // K1's data with only the remark replaced.
        val a = ClientApplication("CA1", "3", k1, "U3", "2026-12-10 09:00:00", LinkedHashMap(k1.data), k1.data + ("remark" to "预算上调到250万"))
        server.state.clientApplications += a
        return a
    }

    @Test
    fun anApplicationsDetailShowsTheClientBeforeAndAfterAndIsApproved() {
        val a = application()
        startAs("13800000001")
        tap("我的")
        tap("客源变更审核")
        tap("张伟", substring = true)
        waitFor("变更前基本信息")
        waitFor("预算上调到250万", substring = true)
        tap("同意")
        tap("确定")
        // Status "2" is expected after approval, with the application's remark copied onto K1.
        eventually { a.status == "2" && customer("K1").data["remark"] == "预算上调到250万" }
    }

    @Test
    fun rejectingAnApplicationNeedsAReason() {
        val a = application()
        startAs("13800000001")
        tap("我的")
        tap("客源变更审核")
        tap("张伟", substring = true)
        tap("拒绝")
        tap("确定")
        // Confirming without a reason must prompt for one; the second confirm follows after the
        // reason is typed.
        waitFor("请输入驳回原因")
        type("请填写理由", "预算未核实")
        tap("确定")
        // Status "3" with the typed reason stored, and K1 keeps its original remark.
        eventually { a.status == "3" && a.auditorMsg == "预算未核实" && customer("K1").data["remark"] == "看学区房" }
    }
}
