/*
 * Click action that, when invoked, sends the NavController to the fixed share-client route.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.navigation.NavController

class ShareClientAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("ShareClientScreenRoute")
    }
}
