/*
 * Builds the sub-district rows of a lazy list as a reusable function object. On each invocation it
 * reads the selected district index, finds that district's sub-district names and emits one
 * SubDistrictItem per name, all of them sharing one selection-set state.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

internal class DistrictLazyListContent(
    private val subDistrictsMap: Map<String, List<String>>,
    private val districts: List<String>,
    private val currentDistrictIndex: MutableState<Int>,
    private val currentSubDistrictIndexs: MutableState<Set<Int>>

) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.run {
        // If the index is out of range, getOrNull gives null and the lookup falls back to the
        // empty-string key; with no list there, orEmpty yields an empty list, so no rows are
        // emitted.
        subDistrictsMap[districts.getOrNull(currentDistrictIndex.value) ?: ""].orEmpty()
            .let { subDistrictItems ->
                items(
                    subDistrictItems.size,
                    contentType = DistrictItemContentType(subDistrictItems),
                    itemContent = { index ->
                        SubDistrictItem(
                            subDistrictItems,
                            currentSubDistrictIndexs,
                            index
                        )
                    }
                )
            }
    }
}
