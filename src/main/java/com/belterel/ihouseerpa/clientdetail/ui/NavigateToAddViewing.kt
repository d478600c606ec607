package com.belterel.ihouseerpa.clientdetail.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.navigation.getAddViewingScreenRoute

internal class NavigateToAddViewing(
    private val navController: NavController,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        // An empty viewingJson is passed here, so this route carries only the client id.
        navController.navigate(getAddViewingScreenRoute(clientId = id, viewingJson = ""))
    }
}
