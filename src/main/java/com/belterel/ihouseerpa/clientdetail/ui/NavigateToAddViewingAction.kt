/*
 * Opens the add-viewing screen for a customer, passing the whole viewing item as Gson JSON inside
 * the route built by getAddViewingScreenRoute.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.navigation.getAddViewingScreenRoute

internal class NavigateToAddViewingAction(
    private val item: ClientDetail.ViewingItem,
    private val navController: NavController,
    private val customerId: String
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            getAddViewingScreenRoute(
                customerId,
                Gson().toJson(item)
            )
        )
    }
}
