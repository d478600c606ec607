/*
 * Per-row selection handler bound to one consultant. A true value adds that consultant to the view
 * model's selection, and a false value removes it through delete.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantSelection(
    private val viewModel: ShareClientConsultantViewModel,
    private val item: Consultant
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) {
            viewModel.addSelected(item)
        } else {
            viewModel.delete(item)
        }
    }
}
