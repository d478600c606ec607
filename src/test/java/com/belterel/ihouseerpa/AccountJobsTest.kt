/*
 * Robolectric tests that drive the account screens through their visible labels against an in-test
 * server. They then check both what the screens show and the server's state: issued tokens, SMS
 * codes and user records. Most tests start signed in through signedInAs; the login tests start
 * from the login entry reached by openLogin.
 */
package com.belterel.ihouseerpa

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.belterel.ihouseerpa.baiduai.BaiDuAIHomeActivity
import com.belterel.ihouseerpa.baiduai.VerifySuccessActivity
import erpstub.ApiError
import erpstub.accountRoutes

/** Session, login, registration, logout and phone change, from the start. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : RunningApp() {

    /**
     * Returns a code sure to differ from the real one: "000000" maps to "111111", and any other
     * code, such as "482913", maps to "000000".
     */
    private fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    private fun openLogin() {
        launch()
        tap("我的")
        tap("点击注册/登录")
    }

    private fun sendCodeAndEnter(phone: String, wrongCode: Boolean = false) {
        type("请输入手机号", phone)
        tap("获取验证码")
        // Reads the code the server recorded for this phone after the tap; the !! fails the test
        // if none was sent.
        val code = server.state.smsCodes[phone]!!
        type("请输入验证码", if (wrongCode) wrong(code) else code)
        // onNode needs exactly one toggleable node on screen, and the click goes through its
        // semantics action.
        compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    @Test
    fun restoredSessionIsRefreshedFromTheServerAndARevokedOneLogsOut() {
        val user = signedInAs("13800000005")
        user.realname = "陈磊磊"
        launch()
        tap("我的")
        waitFor("陈磊磊")
        // Clearing the server's tokens leaves the stored session unknown to it, so after relaunch
        // the profile tab must fall back to the login entry.
        server.state.tokens.clear()
        relaunch()
        tap("我的")
        waitFor("点击注册/登录")
    }

    @Test
    fun logInByPhoneAndSmsCodeAndAWrongCodeIsRefused() {
        openLogin()
        sendCodeAndEnter("13800000006", wrongCode = true)
        tap("登录")
        waitFor("验证码错误", substring = true)
        val code = server.state.smsCodes["13800000006"]!!
        // The field is found by the wrong code it now shows, and its text is replaced with the
        // right one. The form is then given time to settle before the second login.
        compose.onNode(hasSetTextAction() and hasText(wrong(code))).performTextReplacement(code)
        settle(2000)
        tap("登录")
        tap("我的")
        waitFor("刘洋")
        val user = server.state.userByPhone("13800000006")!!
        // single also checks that exactly one issued token belongs to this user, and that token
        // must appear in the stored account.
        assertTrue(storedAccount()!!.contains(server.state.tokens.entries.single { it.value == user }.key))
    }

    @Test
    fun registerAsBroker() {
        openLogin()
        tap("注册")
        sendCodeAndEnter("13900000009")
        tap("注册")
        eventually { server.state.userByPhone("13900000009")?.level == "5" }
        waitFor("首页")
    }

    @Test
    fun logOut() {
        signedInAs("13800000005")
        launch()
        tap("我的")
        tap("设置")
        tap("退出")
        waitFor("点击注册/登录")
        // After logging out, the stored account reads as the string "null".
        assertEquals("null", storedAccount())
    }

    @Test
    fun changeTheBoundPhone() {
        val user = signedInAs("13800000005")
        launch()
        tap("我的")
        tap("设置")
        tap("账号手机")
        type("请输入手机号", "13900000010")
        tap("获取验证码")
        type("请输入验证码", server.state.smsCodes["13900000010"]!!)
        tap("确认")
        eventually { user.phone == "13900000010" }
        waitFor("13900000010")
        // The code must no longer be on the server once the change has gone through.
        assertNull(server.state.smsCodes["13900000010"])
    }

    @Test
    fun realNameVerificationAndAWrongIdNumberIsRefused() {
        val user = signedInAs("13800000006")
        user.realname = null
        launch()
        tap("我的")
        tap("设置")
        tap("身份认证")
        // Robolectric records started activities without running them, so each step builds the
        // next activity from the captured intent. The first must be the verification home,
        // carrying the stored token as its TOKEN extra.
        val started = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(BaiDuAIHomeActivity::class.java.name, started.intent.component!!.className)
        assertTrue(storedAccount()!!.contains(started.intent.getStringExtra("TOKEN")!!))
        val home = Robolectric.buildActivity(BaiDuAIHomeActivity::class.java, started.intent).setup().get()
        settle()
        type("请输入真实姓名", "刘洋")
        type("请输入身份证号", "110101199003074259")
        tap("开始认证")
        var verify = Robolectric.buildActivity(VerifySuccessActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        waitFor("身份证号码不正确", substring = true)
        verify.finish()
        compose.onNode(hasSetTextAction() and hasText("110101199003074259")).performTextReplacement("110101199003074258")
        settle(200)
        // The callback route is made to throw before the second attempt and is restored by
        // accountRoutes before the retry. The test therefore sees the error first and then a
        // success.
        server.route("bd/app/callback") { throw ApiError("服务繁忙") }
        tap("开始认证")
        val request = shadowOf(home).nextStartedActivityForResult.intent
        verify = Robolectric.buildActivity(VerifySuccessActivity::class.java, request).setup().get()
        waitFor("服务繁忙", substring = true)
        server.accountRoutes()
        tap("重试", nth = 1)  // the first, finished screen still shows its own
        eventually { user.realname == "刘洋" && user.idNumber == "110101199003074258" }
        settle(1500)
        assertTrue(verify.isFinishing)
        // Results are handed back by hand along the chain, from the verify screen to the home
        // screen to the app's activity, which then shows the verified name.
        shadowOf(home).receiveResult(request, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        assertTrue(home.isFinishing)
        shadowOf(activity()).receiveResult(started.intent, shadowOf(home).resultCode, shadowOf(home).resultIntent)
        settle()
        waitFor("刘洋")
    }

    @Test
    fun userCenterSettingsAboutUsAndItsWebPage() {
        signedInAs("13800000005")
        launch()
        tap("我的")
        waitFor("陈磊")
        waitFor("安居房产城东店")
        tap("设置")
        waitFor("13800000005")
        back()
        tap("关于我们")
        waitFor("房源系统")
        tap("https://erp.example/erp/")
        waitFor("官方网站")
    }
}
