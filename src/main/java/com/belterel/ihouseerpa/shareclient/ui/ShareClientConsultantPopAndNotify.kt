/*
 * Closes the current screen and then runs the success callback. ShareClientConsultantShare hands
 * it to the view model as the completion for a share.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.navigation.NavController

class ShareClientConsultantPopAndNotify(
    private val navController: NavController,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        onSuccess()
    }
}
