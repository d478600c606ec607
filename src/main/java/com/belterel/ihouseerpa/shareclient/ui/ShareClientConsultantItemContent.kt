/*
 * Renders one consultant row in a lazy list and marks it selected when its id is among the
 * selected consultants. Checkbox changes go to a ShareClientConsultantSelection bound to that
 * item.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantItemContent(
    private val selectedData: List<Consultant>,
    private val viewModel: ShareClientConsultantViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: Consultant) {
        // Only ids are handed to isSelected, so the match is by id rather than by Consultant
        // instance. The id list is rebuilt on every composition of the row.
        val selectedConsultant = selectedData.map { it.id }
        AssignAcquisitionConsultantItem(
            item,
            item.isSelected(selectedConsultant),
            ShareClientConsultantSelection(viewModel, item)
        )
    }
}
