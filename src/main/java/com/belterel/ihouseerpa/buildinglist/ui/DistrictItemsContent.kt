/*
 * Returns a LazyListScope builder that adds one 40-unit-high row per district name, keyed by list
 * position. Each row reads currentDistrictIndex to decide its look: the matching index gets a
 * white background, every other row grayF5. Clicks go to a handler built by DistrictClickAction
 * from the row index and both selection states.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.grayF5

/** 区级区域列表的 Item 内容 */
@Suppress("FunctionName")
internal fun DistrictItemsContent(
    districts: List<String>,
    currentDistrictIndex: MutableState<Int>,
    currentSubDistrictIndexs: MutableState<Set<Int>>,
): LazyListScope.() -> Unit = {
    itemsIndexed(districts, itemContent = { index, district ->
        // 区级区域列表的项，当前区级区域选中时高亮
        Box(
            modifier =
                Modifier
                    .background(if (index == currentDistrictIndex.value) Color.White else grayF5)
                    .fillMaxWidth()
                    .height(40.aDp)
                    .clickAlpha(
                        onClick = remember(currentDistrictIndex, index, currentSubDistrictIndexs) {
                            // Keying remember on both states and the index keeps one handler per
                            // row across recompositions and builds a new one only when a key
                            // changes.
                            DistrictClickAction(index, currentDistrictIndex, currentSubDistrictIndexs)
                        },
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // align(Center) overrides the Box's TopStart default for this child. Selected text is
            // blue42, all others black.
            Text(
                text = district,
                modifier = Modifier.align(Alignment.Center),
                color = if (index == currentDistrictIndex.value) blue42 else Color.Black,
                fontSize = 14.aSp,
            )
        }
    })
}
