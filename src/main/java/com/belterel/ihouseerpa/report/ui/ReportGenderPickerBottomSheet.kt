/*
 * Shows a modal bottom sheet with a two-entry picker and reports the chosen label to onConfirm.
 * The picker writes its selection into local state that starts at startInt. The confirm action
 * hides the sheet first and then maps that state to a label string. Cancel and the system back
 * press only hide the sheet.
 */
package com.belterel.ihouseerpa.report.ui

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
 * The caller owns bottomSheetState and shows the sheet. startInt is expected to be 0 or 1,
 * matching the keys in list.
 */
@ExperimentalMaterialApi
@Composable
fun ReportGenderPickerBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    startInt: Int,
    onConfirm: (strValue: String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Back is only intercepted while the sheet is half or fully expanded. When the sheet is
    // hidden, back presses pass on to other handlers.
    BackHandler(
        bottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded
                ||
                bottomSheetState.currentValue == ModalBottomSheetValue.Expanded
    ) {
        // hide() is a suspend call, so it needs the remembered coroutine scope rather than running
        // in the callback directly.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // Starts at startInt, so confirming before the picker reports a change returns the label the
    // picker was opened on.
    var selectIndex by remember {
        mutableStateOf(startInt)
    }
    // The keys match the indexes that onConfirm maps back to labels.
    val list = listOf(0 to "男", 1 to "女")

    ModalBottomSheetLayout(
        sheetContent = {
            Column {
                MyToolBar(title = "选择性别", onCancel = {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }, onConfirm = {
                    coroutineScope.launch {
                        // hide() is awaited before onConfirm runs, so the callback fires only
                        // after the sheet finishes hiding. If the coroutine is cancelled first,
                        // onConfirm is skipped.
                        bottomSheetState.hide()
                        // Only index 0 gives the first label; any other value, such as 1 or an
                        // out-of-range startInt, gives the second.
                        onConfirm(if (selectIndex == 0) "男" else "女")
                    }
                })
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.aDp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    MyPicker(
                        pairList = list,
                        itemHeight = 60.aDp,
                        itemWidth = 375.aDp,
                        startIndex = startInt,
                        contentAlignment = Alignment.Center,
                        onSelected = { selectIndex = it },
                    )
                }
            }

        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(5.dp),
        sheetBackgroundColor = Color.White,
    ) {

    }
}
