/*
 * Reloads the list for a chosen category by replacing the type of the captured query condition and
 * passing the copy to initOrResetLoading.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionQueryCondition

class AssignMainCategoryHandler(
    private val initOrResetLoading: (AcquisitionQueryCondition) -> Unit,
    private val queryCondition: AcquisitionQueryCondition
) : (Pair<Int, String>) -> Unit {
    override fun invoke(category: Pair<Int, String>) {
        // Other fields keep the values they had when this handler was built.
        initOrResetLoading(queryCondition.copy(type = category))
    }
}
