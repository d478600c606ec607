/*
 * A no-argument callback that clears focus, serializes the item list's data to JSON with Gson and
 * navigates to the project-picking route built from that string.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import com.google.gson.Gson
import com.belterel.ihouseerpa.createreport.viewmodel.ItemVoList
import com.belterel.ihouseerpa.navigation.getChooseProjectScreenRoute

class ChooseProjectAction(
    private val focusManager: FocusManager,
    private val navController: NavController,
    private val itemVoList: State<ItemVoList>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = true)
        // Reading the State here, rather than when the action is built, sends the list as it is at
        // click time.
        val projectViewModelJsonString = Gson().toJson(itemVoList.value.data)
        navController.navigate(getChooseProjectScreenRoute(projectViewModelJsonString))
    }
}
