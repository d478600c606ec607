/*
 * Opens BaiDuAIHomeActivity through an activity-result launcher and passes the current account's
 * token as an extra, so the activity's result returns to that launcher's callback.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import com.belterel.ihouseerpa.baiduai.BaiDuAIHomeActivity
import com.belterel.ihouseerpa.loginin.model.Account

/**
 * 打开百度AI 动作类
 * @param context 上下文 用来跳转Activity
 */
class UserSettingOpenBaiDuAI constructor(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val accountState: State<Account?>
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        val intent = Intent(context, BaiDuAIHomeActivity::class.java)
        // The token is read at tap time, and with no account the extra is an empty string rather
        // than missing.
        intent.putExtra("TOKEN", accountState.value?.userToken ?: "")
        launcher.launch(intent)
    }
}
