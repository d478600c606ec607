/*
 * Opens the add-viewing screen, sending the given viewing item as a Gson JSON string inside the
 * navigation route.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.navigation.NavController
import com.google.gson.Gson
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.navigation.getAddViewingScreenRoute

/** 把带看项序列化为 JSON 后跳转到添加带看页。 */
internal class OpenAddViewingAction(
    private val item: ClientDetail.ViewingItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val jsonString = Gson().toJson(item)
        // The first route argument is always an empty string, so the item reaches the target
        // screen only through the JSON argument.
        navController.navigate(getAddViewingScreenRoute("", jsonString))
    }
}
