/*
 * Supplies the content of the assign screen's animated bottom bar as a composable lambda that
 * receives the visibility scope. It shows the chosen consultant's name and connects the submit
 * button to an AcquisitionAction built from the same view model, id, account state, navigation
 * controller and success callback.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.loginin.model.Account

internal class AssignBottomBarContent(
    private val selectedData: List<Consultant>,
    private val viewModel: AcquisitionConsultantViewModel,
    private val id: String,
    private val accountState: State<Account>,
    private val navController: NavController,
    private val onSuccess: () -> Unit
) :
    @Composable
    ((AnimatedVisibilityScope) -> Unit) {
    @Composable
    override fun invoke(scopeVisibility: AnimatedVisibilityScope) {
        // Only the first entry of selectedData is shown. An empty list or a null realname falls
        // back through default_ with "--". The submit sends the constructor's id rather than
        // anything taken from selectedData.
        AssignAcquisitionBottomBar(
            name = selectedData.firstOrNull()?.realname.default_("--"), onSubmit = AcquisitionAction(
                viewModel = viewModel,
                id = id,
                accountState = accountState,
                navController = navController,
                onSuccess = onSuccess
            )
        )
    }
}
