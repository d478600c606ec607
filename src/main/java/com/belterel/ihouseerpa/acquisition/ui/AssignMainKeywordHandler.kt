/*
 * Reloads the list for a new search keyword by replacing queryString in the captured condition and
 * passing the copy to initOrResetLoading.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionQueryCondition

class AssignMainKeywordHandler(
    private val initOrResetLoading: (AcquisitionQueryCondition) -> Unit,
    private val queryCondition: AcquisitionQueryCondition
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        initOrResetLoading(queryCondition.copy(queryString = keyword))
    }
}
