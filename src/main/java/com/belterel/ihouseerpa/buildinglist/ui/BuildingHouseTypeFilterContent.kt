/*
 * Renders a filter panel with two groups of toggleable chips, one chip per entry of
 * buildingRoomNums and of buildingHouseTags, laid out in wrapping rows. The selection is not kept
 * in this class: it lives in the two MutableState sets of chip indices passed to the constructor,
 * so the caller reads the chosen filters from those same states. Each click replaces a whole set
 * with a new one, which makes Compose recompose and recolor the chips.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.google.accompanist.flowlayout.FlowRow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.BlueED
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * 楼盘检索栏中筛选条件对应的内容
 * 户型+户型特点
 */

class BuildingHouseTypeFilterContent(
    private val roomNumsMutable: MutableState<Set<Int>>,
    private val houseTagsMutable: MutableState<Set<Int>>,
) {

    /**
     * Draws the room-count section and then the house-tag section, each as a heading followed by a
     * FlowRow of fixed 80x30 chips.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SpacerH(25.aDp)
            Text("居室选择", fontSize = 18.aSp)
                SpacerH(20.aDp)
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    mainAxisSpacing = 8.aDp,
                    crossAxisSpacing = 8.aDp
                ) {
                    // A chip is identified by its position in the list, not by its text, so
                    // reordering or inserting entries changes what the stored indices mean.
                    buildingRoomNums.forEachIndexed { index, s ->
                        Box(
                            modifier = Modifier
                                .size(
                                    80.aDp,
                                    30.aDp
                                )
                                .clip(RoundedCornerShape(2.aDp))
                                .background(if(roomNumsMutable.value.contains(index)) BlueED else grayF6)
                                .clickable {
                                    // Toggles by assigning a new set rather than mutating the old
                                    // one, because MutableState only notifies Compose when its
                                    // value is replaced. For example, {0, 2} becomes {0} after
                                    // clicking index 2, and becomes {0, 1, 2} after clicking index
                                    // 1.
                                    if(roomNumsMutable.value.contains(index)) roomNumsMutable.value = roomNumsMutable.value.minus(index) else
                                        roomNumsMutable.value = roomNumsMutable.value.plus(index)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // The text color follows the same membership check as the background,
                            // so a selected chip shows blue42 on BlueED and an unselected one
                            // shows black on grayF6.
                            Text(
                                s,
                                color = if(roomNumsMutable.value.contains(index)) blue42 else Color.Black,
                                fontSize = 12.aSp,
                            )
                        }
                    }
                }
            // The house-tag section repeats the room-count chip layout exactly, but reads and
            // writes houseTagsMutable instead.
            SpacerH(25.aDp)
            Text("户型特点", fontSize = 18.aSp)
            SpacerH(20.aDp)
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                mainAxisSpacing = 8.aDp,
                crossAxisSpacing = 8.aDp
            ) {
                buildingHouseTags.forEachIndexed { index, s ->
                    Box(
                        modifier = Modifier
                            .size(
                                80.aDp,
                                30.aDp
                            )
                            .clip(RoundedCornerShape(2.aDp))
                            .background(if(houseTagsMutable.value.contains(index)) BlueED else grayF6)
                            .clickable {
                               // Uses the same replace-the-set toggle as the room chips.
                               if(houseTagsMutable.value.contains(index)) houseTagsMutable.value = houseTagsMutable.value.minus(index) else
                                   houseTagsMutable.value = houseTagsMutable.value.plus(index)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            s,
                            color = if(houseTagsMutable.value.contains(index)) blue42 else Color.Black,
                            fontSize = 12.aSp,
                        )
                    }
                }
            }
        // Adds trailing space below the last FlowRow.
        SpacerH(25.aDp)
    }

}
