/*
 * Starts a reload by calling initOrResetLoading with null, supplying no new query condition.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionQueryCondition

class AssignMainRefreshLoader(private val initOrResetLoading: (AcquisitionQueryCondition?) -> Unit) :
    () -> Unit {
    override fun invoke() {
        initOrResetLoading(null)
    }
}
