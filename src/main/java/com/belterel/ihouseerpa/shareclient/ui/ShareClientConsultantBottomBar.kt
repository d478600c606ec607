/*
 * Builds the bottom bar for the consultant share screen. It shows how many consultants are
 * selected and attaches a share action. That action captures the view model, the record id, the
 * account state, navigation and the success callback, so a press shares the record and can then
 * pop the screen and notify the caller.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantBottomBar(
    private val selectedData: List<Consultant>,
    private val viewModel: ShareClientConsultantViewModel,
    private val id: String,
    private val accountState: State<Account?>,
    private val navController: NavController,
    private val onSuccess: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The count is selectedData.size, read each time this bar composes. The share callback is
        // a new ShareClientConsultantShare built on every composition.
        ShareClientBottomBar(
            selectedData.size,
            ShareClientConsultantShare(
                viewModel,
                id,
                accountState,
                navController,
                onSuccess
            )
        )
    }
}
