/*
 * Shows a modal bottom sheet where the user picks a visit date from a wheel picker and confirms or
 * cancels. The caller owns the sheet state and opens the sheet, while this code closes it on back,
 * cancel or confirm. The picker reports an index, which is mapped back to an entry of dates and
 * held as the current selection until confirm passes it to onConfirm.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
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

/**
 * startDate is an index into dates, so it must be within 0 until dates.size or the first
 * composition throws.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DatePickerBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    dates: List<Pair<Int, String>>,
    startDate: Int,
    onConfirm: (Pair<Int, String>) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Back is intercepted only while the sheet is visible, so when hidden the press reaches other
    // handlers.
    BackHandler(
        enabled = bottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded
                || bottomSheetState.currentValue == ModalBottomSheetValue.Expanded
    ) {
        scope.launch {
            bottomSheetState.hide()
        }
    }
    // Remembered without keys, so the selection is set from startDate once and survives
    // recomposition even if dates or startDate change.
    var selectedDate by remember {
        mutableStateOf(dates[startDate])
    }
    val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                MyToolBar(
                    "选择到访日期",
                    {
                        // Cancel only hides the sheet, so onConfirm is not called.
                        scope.launch {
                            bottomSheetState.hide()
                        }
                    }, {
                        // onConfirm runs before the hide animation starts, with the last pair
                        // chosen in the picker.
                        scope.launch {
                            onConfirm(selectedDate)
                            bottomSheetState.hide()
                        }
                    }
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.aDp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        MyPicker(
                            dates,
                            60.aDp,
                            375.aDp,
                            startDate,
                            Alignment.Center
                        ) {
                            // it is the picker's index; dates[0] is used when the user selects the
                            // first row.
                            selectedDate = dates[it]
                        }
                    }
                )
            }
        )
    }
    // The lambda stored at first composition is kept, so the sheet uses the dates and onConfirm
    // captured then.
    val customSheetContent by remember {
        mutableStateOf(content)
    }
    // The content slot is empty, so the layout adds only the sheet over the caller's screen.
    ModalBottomSheetLayout(
        sheetContent = {
            customSheetContent()
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(5.dp),
        sheetBackgroundColor = Color.White,
        content = {

        }
    )

}
