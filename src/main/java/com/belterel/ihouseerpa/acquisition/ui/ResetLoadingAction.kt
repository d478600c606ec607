/*
 * Restarts loading without building a query condition from the account or the key.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel

internal class ResetLoadingAction(private val viewModel: AcquisitionConsultantViewModel) :
    () -> Unit {
    override fun invoke() {
        // Passes null, whereas QueryLoadingAction passes a condition built from the token and key.
        viewModel.initOrResetLoading(newtQueryCondition = null)
    }
}
