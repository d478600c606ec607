/*
 * Click handler that selects district index and resets the sub-district selection to the single
 * index 0.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.runtime.MutableState

class DistrictClickAction(
    private val index: Int,
    private val districtIndexState: MutableState<Int>,
    private val subDistrictIndexsState: MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        districtIndexState.value = index
        subDistrictIndexsState.value = setOf(0)
    }
}
