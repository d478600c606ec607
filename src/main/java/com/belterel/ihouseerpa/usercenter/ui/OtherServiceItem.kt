/*
 * Builds a lazy-list item that shows OtherServiceCard with a fixed list of three services and
 * sends their taps to OtherServiceClickHandler.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class OtherServiceItem(
    private val context: Context,
    private val navController: NavController
) {
    operator fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        OtherServiceCard(
            otherServices = listOf(
                OtherService.AboutUs,
                OtherService.CustomerService,
                OtherService.PrivacyPolicy
            ),
            toAction = OtherServiceClickHandler(
                context,
                navController
            )
        )
    }
}
