/*
 * Emits one row per type string into a lazy column, with a white background and blue text on the
 * row whose index equals typeIndexState. The three MutableState fields are shared with the caller.
 * A click writes all of them, and because each row reads typeIndexState, rows recompose when the
 * selection changes.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.GrayF0

class TypeListContent(
    private val types: List<String>,
    private val typeIndexState: MutableState<Int>,
    private val districtIndexState: MutableState<Int>,
    private val subDistrictIndexsState: MutableState<Set<Int>>
) : (LazyListScope) -> Unit {
    /**
     * Called with a lazy column's LazyListScope; adds types.size items, so an empty list adds no
     * rows.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(types.size) { index ->
            val type = types[index]
            Box(
                modifier = Modifier
                    .background(if (index == typeIndexState.value) Color.White else GrayF0)
                    .fillMaxWidth()
                    .height(40.aDp)
                    .clickAlpha {
                        // Selecting a type resets the district and sub-district selection
                        typeIndexState.value = index
                        // District 0 and the sub-district set {0} match the reset
                        // DistrictClickAction performs when a district is chosen.
                        districtIndexState.value = 0
                        subDistrictIndexsState.value = setOf(0)
                    },
            ) {
                Text(
                    type,
                    modifier = Modifier.align(Alignment.Center),
                    color = if (index == typeIndexState.value) blue42 else Color.Black,
                    fontSize = 14.aSp
                )
            }
        }
    }
}
