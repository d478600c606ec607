/*
 * Handles a tap on a MyAttention entry by checking the current account against the tapped route,
 * then either posting an error to the message bar or opening the target. Broker accounts must be
 * bound to an organization before any route other than "Certification" opens. A permitted
 * "Certification" tap starts an activity for a result through the launcher and passes the user
 * token. Any other non-empty route goes through the NavController.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.baiduai.BaiDuAIHomeActivity
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.loginin.model.AccountType
import com.belterel.ihouseerpa.loginin.model.BindState

class MyAttentionClickHandler(
    private val content: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val navController: NavController,
    private val messageBarState: MyMessageBarState,
    private val accountState: State<Account?>
) : (MyAttention) -> Unit {
    override fun invoke(it: MyAttention) {
        // A non-null error after the checks means the tap is rejected.
        var error: String? = null
        // A null account counts as not logged in, and account types other than the ones listed
        // pass with no check.
        when (accountState.value?.accountType) {
            null, AccountType.NotLogin -> {
                //需要登录
                error = "登录后体验相关功能"
            }

            AccountType.Broker, AccountType.NationalBroker -> {
                //需要绑定机构
                if (
                    (accountState.value?.bindState != BindState.HadBind)
                    && (it.route != "Certification")
                ) {
                    // Only an isAuthenticated value of true picks the shorter message; false or
                    // null asks for real-name authentication as well.
                    error = if (accountState.value?.isAuthenticated == true) {
                        "请绑定相应机构"
                    } else {
                        "请先实名认证, 并绑定相应机构"
                    }
                }
            }

            else -> {

            }
        }


        // Returning here keeps a rejected tap from launching or navigating.
        if (error != null) {
            messageBarState.addError(Exception(error))
            return
        }

        if (it.route == "Certification") {
            val intent = Intent(content, BaiDuAIHomeActivity::class.java)
            intent.putExtra(
                "TOKEN",
                accountState.value?.userToken ?: ""
            )
            launcher.launch(intent)
        } else {
            // An entry with an empty route does nothing.
            if (it.route.isNotEmpty()) {
                navController.navigate(it.route)
            }
        }
    }
}
