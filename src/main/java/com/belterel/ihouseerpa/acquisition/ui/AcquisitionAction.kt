/*
 * Wraps the assign submission as a no-argument callable for the bottom bar. When invoked, it asks
 * the view model to run an acquisition for this screen's id, using the current account's token.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account

internal class AcquisitionAction(
    private val viewModel: AcquisitionConsultantViewModel,
    private val id: String,
    private val accountState: State<Account>,
    private val navController: NavController,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        // The account and token are read at the moment of the call, not at construction. Both may
        // be null, and default() normalises them. On success, the view model receives a
        // PopAndSucceedAction, so the screen closes before the caller's onSuccess runs.
        viewModel.acquisition(
            token = accountState.value?.userToken.default(),
            ids = id,
            onSuccess = PopAndSucceedAction(
                navController = navController,
                onSuccess = onSuccess
            )
        )
    }
}
