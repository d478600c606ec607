/*
 * Renders one consultant row of the lazy list. It marks the row checked when its id appears among
 * the selected consultants, and sends checkbox changes to a ConsultantSelectionAction for that
 * item.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel
import com.belterel.ihouseerpa.acquisition.model.Consultant

internal class ConsultantItemRenderer(
    private val selectedData: List<Consultant>,
    private val viewModel: AcquisitionConsultantViewModel
) :
    @Composable
    ((LazyItemScope, Consultant) -> Unit) {

    @Composable
    override fun invoke(scopeLazyItem: LazyItemScope, item: Consultant) {
        // The id list is rebuilt on every composition of every row. The check therefore compares
        // by id, not by object identity, so a row stays checked even if its Consultant instance
        // differs from the selected one.
        val collection = selectedData.map { consultant -> consultant.id }
        AssignAcquisitionConsultantItem(
            data = item,
            isChecked = item.id in collection,
            onCheckedChange = ConsultantSelectionAction(
                viewModel = viewModel,
                item = item
            )
        )
    }
}
