/*
 * Starts sharing the record id with the signed-in user's token. It hands the view model a
 * completion that pops the screen and calls onSuccess.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantShare(
    private val viewModel: ShareClientConsultantViewModel,
    private val id: String,
    private val accountState: State<Account?>,
    private val navController: NavController,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The token is read from accountState when the share is pressed, falling back through
        // default() if no account is loaded. Navigation and onSuccess run only if the view model
        // invokes the pop-and-notify callback.
        viewModel.share(
            accountState.value?.userToken.default(),
            id,
            ShareClientConsultantPopAndNotify(
                navController,
                onSuccess
            )
        )
    }

}
