/*
 * A no-argument callback that hands a fixed web address to launchCustomChromeTab, using the
 * context given at construction.
 */
package com.belterel.ihouseerpa.loginin.ui

import android.content.Context
import com.belterel.ihouseerpa.common.ext.launchCustomChromeTab

private class OpenPrivacyPolicyAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        launchCustomChromeTab(context, "https://www.housing-portal.example/page/generation/site/#/zjysXieyi")
    }
}
