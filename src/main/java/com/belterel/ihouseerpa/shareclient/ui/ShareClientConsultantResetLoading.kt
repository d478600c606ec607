/*
 * Restarts loading with a null query, unlike ShareClientConsultantInitLoading, which first builds
 * a new query condition.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantResetLoading(private val viewModel: ShareClientConsultantViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.initOrResetLoading(null)
    }
}
