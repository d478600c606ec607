/*
 * Maps a row's checkbox toggle onto the view model's selection list.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel
import com.belterel.ihouseerpa.acquisition.model.Consultant

internal class ConsultantSelectionAction(
    private val viewModel: AcquisitionConsultantViewModel,
    private val item: Consultant
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Passing true adds the item through addSelected, and passing false removes it through
        // delete.
        if (it) viewModel.addSelected(data = item) else viewModel.delete(
            data = item
        )
    }

}
