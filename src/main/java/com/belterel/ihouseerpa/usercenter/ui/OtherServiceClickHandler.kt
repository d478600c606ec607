/*
 * Routes a tapped OtherService: two route names open fixed agreement pages in a custom tab, and
 * any other non-empty route goes to the NavController.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.launchCustomChromeTab

class OtherServiceClickHandler(
    private val context: Context,
    private val navController: NavController
) : (OtherService) -> Unit {
    override fun invoke(it: OtherService) {
        // These name checks run first, so the two routes never reach navigate, even though they
        // are not empty.
        if (it.route.equals("CustomerService")) {
            launchCustomChromeTab(context, "https://www.portal.example/page/agreement/#/zjyhXieyi")
        } else if (it.route.equals("PrivacyPolicy")) {
            launchCustomChromeTab(context, "https://www.portal.example/page/agreement/#/zjysXieyi")
        } else if (it.route.isNotEmpty()) {
            navController.navigate(it.route)
        }
    }
}
