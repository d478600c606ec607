/*
 * Draws one sub-district row from a list of names and the shared set of selected indexes. Index 0
 * gets the row-level click handler. Every other index gets a checkbox whose change handler toggles
 * that index. The label colour and the checked state both read the same set, so they stay
 * consistent.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.blue42

// Index 0 is a plain clickable row; every other index shows a checkbox.
@Composable
internal fun SubDistrictItem(
    items: List<String>,
    currentSubDistrictIndexs: MutableState<Set<Int>>,
    index: Int
) {
    // The row spans the full width at a fixed scaled height of 40, with a white background and
    // horizontal padding only.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(40.aDp)
            .padding(horizontal = 20.aDp, vertical = 0.dp)
            .noRippleClick(index == 0,
                onClick = remember(currentSubDistrictIndexs) {
                    // remember keyed on the state holder reuses the same handler object across
                    // recompositions until a different holder is passed in. index == 0 is passed
                    // as noRippleClick's first argument.
                    SelectFirstSubDistrict(currentSubDistrictIndexs)
                }),
        contentAlignment = Alignment.CenterStart
    ) {
        if(index == 0)
            // The label turns blue42 while index 0 is in the selected set and is black otherwise.
            Text(text = items[index], fontSize = 14.aSp, color = if (currentSubDistrictIndexs.value.contains(0)) blue42 else Color.Black)
        else
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically) {
                // The same membership test drives this label's colour and the checkbox below, for
                // example index 3 with selection {0, 3} gives a blue label and a checked box.
                Text(text = items[index], fontSize = 14.aSp,color = if (currentSubDistrictIndexs.value.contains(index)) blue42 else Color.Black )
                SpacerWeight()
                RectCheckbox(
                    checked = currentSubDistrictIndexs.value.contains(index),
                    onCheckedChange = remember(currentSubDistrictIndexs, index) {
                        // The handler is remembered per state holder and index, so each row keeps
                        // its own toggle object.
                        ToggleSubDistrict(index, currentSubDistrictIndexs)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = blue42, uncheckedColor = blue42,
                        checkmarkColor = androidx.compose.ui.graphics.Color.White
                    ),
                    size = 11.aDp,
                    strokeWidth = 1.aDp,
                    cornerSize = 11.aDp
                )
            }
    }
}
