/*
 * Adapts the view model's refresh call into a no-argument function value usable as a UI callback.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantRefresh(private val viewModel: ShareClientConsultantViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
