/*
 * Serves as a reset callback that passes null, rather than a query condition, to the
 * initOrResetLoading function it holds.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition

private class MyAcquisitionResetAction(private val initOrResetLoading: (MyAcquisitionQueryCondition?) -> Unit) : () -> Unit {

    override fun invoke() {
        initOrResetLoading(null)
    }
}
