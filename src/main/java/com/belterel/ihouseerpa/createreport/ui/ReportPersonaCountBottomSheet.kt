/*
 * Shows a modal bottom sheet where the user picks a visitor count from 1 to 20 and reports the
 * choice to the caller. The caller owns the sheet state and opens the sheet. The picker writes
 * each change into local selectedIndex, and only Confirm passes that value to selectedHandle
 * before the sheet hides. Cancel and the system back button hide the sheet without reporting
 * anything.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/**
 * 到访人数
 */
@Composable
fun ReportPersonaCountBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    startIndex: Int,
    selectedHandle: (selected: Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    // This is enabled only while the sheet is half or fully open, so back closes the sheet there.
    // When the sheet is hidden, back presses go to other handlers.
    BackHandler(enabled = bottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded || bottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
        scope.launch {
            bottomSheetState.hide()
        }
    }

    // The range starts at 0, so index and i are always equal. Each value is one less than its
    // label: value 0 shows "1人", and value 19 shows "20人".
    val list = arrayListOf<Pair<Int, String>>()
    (0 until 20).forEachIndexed { index, i ->
        list.add(Pair(i, "${index + 1}人"))
    }

    // remember keeps the first startIndex across recompositions, so a later startIndex argument
    // does not reset this state.
    var selectedIndex by remember { mutableStateOf(startIndex) }


    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // Confirm hands selectedIndex to the caller before the hide starts.
                MyToolBar(
                    "选择到访人数",
                    onCancel = { scope.launch { bottomSheetState.hide() } },
                    onConfirm = {
                        selectedHandle(selectedIndex)
                        scope.launch {
                            bottomSheetState.hide()
                        }
                    })

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.aDp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {


                    // selectedIndex takes whatever MyPicker reports through onSelected.
                    MyPicker(
                        pairList = list,
                        itemHeight = 50.aDp,
                        itemWidth = 300.aDp,
                        startIndex = startIndex,
                        contentAlignment = Alignment.Center,
                        onSelected = {
                            selectedIndex = it
                        }
                    )
                }
            }

        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(5.dp),//sheet样式
        sheetBackgroundColor = Color.White,
        content = {}
    )

}
