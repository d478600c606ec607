/*
 * Same shape as OpenPrivacyPolicyAction: a no-argument callback passing a fixed web address to
 * launchCustomChromeTab; only the address fragment differs.
 */
package com.belterel.ihouseerpa.loginin.ui

import android.content.Context
import com.belterel.ihouseerpa.common.ext.launchCustomChromeTab

private class OpenUserAgreementAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        launchCustomChromeTab(context, "https://www.housing-portal.example/page/generation/site/#/zjyhXieyi")
    }
}
