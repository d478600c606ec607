/*
 * Shows a modal bottom sheet with three wheel pickers for a visit date, hour and minute, and
 * reports the chosen values on confirm. Each picker writes its pick into remembered state. Confirm
 * passes those three pairs, in date, hour, minute order, to onConfirm and then hides the sheet,
 * while cancel and system back only hide it. The start indexes seed both the pickers and the
 * state, so each must be a valid index into its list.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MyPicker
import com.belterel.ihouseerpa.common.ui.MyToolBar
import kotlinx.coroutines.launch

@Composable
fun ReportDatePickerBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    dates: List<Pair<Int, String>>,
    startDate: Int,
    hours: List<Pair<Int, String>>,
    startHouse: Int,
    minutes: List<Pair<Int, String>>,
    startMinute: Int,
    onConfirm: (List<Pair<Int, String>>) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Back is intercepted only while the sheet is half or fully expanded, so when it is hidden
    // other back handlers still get the event.
    BackHandler(enabled = bottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded || bottomSheetState.currentValue == ModalBottomSheetValue.Expanded, onBack = {
        scope.launch {
            bottomSheetState.hide()
        }
    })
    // The start index is used directly, so an out-of-range index throws here. The remember call
    // has no keys, so a later change to dates or startDate does not reset the selection.
    var selectedDate by remember { mutableStateOf(dates[startDate]) }
    var selectedHour by remember { mutableStateOf(hours[startHouse]) }
    var selectedMinute by remember { mutableStateOf(minutes[startMinute]) }
    // The lambda reads the state delegates when it runs, so it still sees current picks even
    // though only its first instance is kept below.
    val content = @Composable {
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyToolBar(title = "选择到访日期", onCancel = {
                scope.launch {
                    bottomSheetState.hide()
                }
            }) {
                // onConfirm runs before hide, so the caller gets the values before the sheet
                // animates away. For example, if only the hour wheel moved to index 3, the list is
                // dates[startDate], hours[3], minutes[startMinute].
                scope.launch {
                    onConfirm(listOf(selectedDate, selectedHour, selectedMinute))
                    bottomSheetState.hide()
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.aDp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                MyPicker(
                    pairList = dates,
                    itemHeight = 50.aDp,
                    itemWidth = 100.aDp,
                    startIndex = startDate,
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The picker callback gives an index into the same list it was given as
                    // pairList.
                    selectedDate = dates[it]
                }
                // Equal weights split the leftover width between the fixed-width pickers, and the
                // minute picker uses CenterEnd so it sits at the right edge.
                Spacer(modifier = Modifier.weight(1F))
                MyPicker(
                    pairList = hours,
                    itemHeight = 50.aDp,
                    itemWidth = 60.aDp,
                    startIndex = startHouse,
                    contentAlignment = Alignment.CenterStart,
                ) {
                    selectedHour = hours[it]
                }
                Spacer(modifier = Modifier.weight(1F))
                MyPicker(
                    pairList = minutes,
                    itemHeight = 50.aDp,
                    itemWidth = 60.aDp,
                    startIndex = startMinute,
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    selectedMinute = minutes[it]
                }
            }
        }
    }
    // Sheet content is kept in remembered state so the same lambda instance is reused across recompositions
    val customSheetContent by remember { mutableStateOf(content) }
    val shape = RoundedCornerShape(5.dp)
    // The body slot is empty, so this composable adds only the sheet and its scrim.
    ModalBottomSheetLayout(
        sheetContent = { customSheetContent() },
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetBackgroundColor = Color.White,
    ) {
    }
}
