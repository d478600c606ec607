/*
 * Checks the chosen organization before moving on. After clearing focus, it adds an error to the
 * message bar when no organization code is set; otherwise it navigates to the user-picking route
 * built from that code.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController

import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.navigation.getReportChooseUserScreenRoute

class OrganizationNextAction(
    private val focusManager: FocusManager,
    private val messageBarState: MyMessageBarState,
    private val navController: NavController,
    private val organization: State<OrganizationItem?>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = true)
        // A null organization, a null code and an empty code all take the error branch, so
        // navigation only happens with a non-empty code.
        if(organization.value?.orgCode.isNullOrEmpty()) {
            messageBarState.addError(Exception("请先选择报备人所属机构"))
        } else {
            navController.navigate(getReportChooseUserScreenRoute(organization.value?.orgCode ?: ""))
        }
    }
}
