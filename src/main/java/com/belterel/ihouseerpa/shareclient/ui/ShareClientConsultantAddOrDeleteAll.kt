/*
 * Adapts the view model's addOrDeleteAll call into a no-argument function value that can be passed
 * as a UI callback.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantAddOrDeleteAll(private val viewModel: ShareClientConsultantViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.addOrDeleteAll()
    }
}
