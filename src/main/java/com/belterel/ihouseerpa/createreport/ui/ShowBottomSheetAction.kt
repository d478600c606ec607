/*
 * Shows a bottom sheet through the host state held in a MutableState, supplying composable content
 * with a toolbar above a two-entry house type picker. The picker and the toolbar's confirm action
 * share one remembered index state: the picker writes it on each selection, and the confirm action
 * is handed the state object itself. Both toolbar actions also receive the coroutine scope and the
 * host state, so they can act on the sheet that this action opened.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.DefaultHeightType
import com.belterel.ihouseerpa.common.ui.MyPicker
import com.belterel.ihouseerpa.common.ui.MyToolBar
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

import kotlinx.coroutines.CoroutineScope

internal class ShowBottomSheetAction(
    private val bottomSheetHostState: MutableState<MyBottomSheetHostState>,
    private val scope: CoroutineScope,
    private val viewModel: CreateLoanReportViewModel,
) : () -> Unit
{
    override fun invoke() {
        // The lambda is composable content, so remember inside it keeps the index across
        // recompositions of the sheet rather than resetting it to 0.
        bottomSheetHostState.value.show(true) {

            // Index picked in the picker below, read by the toolbar's confirm action
            val selectedIndex = remember { mutableStateOf(0) }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The confirm action receives the State object rather than its current value, so
                // it reads whatever the picker last wrote when it runs.
                MyToolBar(
                    "选择性别",
                    LaunchDismissBottomSheet(scope, bottomSheetHostState),
                    LaunchSetHouseType(scope, viewModel, bottomSheetHostState, selectedIndex),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.aDp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {

                    // Keys 0 and 1 coincide with list positions, so the value written by
                    // onSelected means the same entry whether the picker reports a key or an
                    // index.
                    val houseTypeList = listOf(0 to "新房", 1 to "二手房")

                    // startIndex 0 matches the initial selectedIndex of 0, so confirming without
                    // scrolling uses the first entry, 新房.
                    MyPicker(
                        pairList = houseTypeList,
                        itemHeight = 60.aDp,
                        itemWidth = 375.aDp,
                        startIndex = 0,
                        contentAlignment = Alignment.Center,
                        defaultHeightType = DefaultHeightType.Low,
                        onSelected = { selectedIndex.value = it }
                    )
                }
            }
        }
    }
}
