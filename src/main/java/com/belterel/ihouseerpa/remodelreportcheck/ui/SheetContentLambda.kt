/*
 * Renders the bottom-sheet body for choosing the contract signing time: a toolbar above a wheel
 * picker over the list from getDates(365, 365). The picker writes its index into remembered state,
 * and only confirm reads it back, saving that entry's second value as qdht_sign_time through the
 * view model before dismissing.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import com.belterel.ihouseerpa.createreport.ui.getDates
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MyPicker
import com.belterel.ihouseerpa.common.ui.MyToolBar
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun sheetContentLambda(
        scope: CoroutineScope,
        bottomSheetHostState: MutableState<MyBottomSheetHostState>,
        viewModel: RemodelReportDetailViewModel,
        data: ContractData
) {
    /**
     * 合同签订时间选择器当前选中项
     */
    val dateType = remember {
        // Starts the selection at index 365 of the date list; the picker receives this as its
        // startIndex.
        mutableStateOf(365)
    }
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        MyToolBar(
                title = "选择合同签订时间",
                onCancel = {
                    scope.launch {
                        // Cancel only dismisses, leaving the contract data unchanged.
                        bottomSheetHostState.value.dismiss()
                    }
                },
                onConfirm = {
                    viewModel.updateContractData(
                            data.copy(qdht_sign_time = getDates(365, 365)[dateType.value].second)
                    )
                    scope.launch {
                        // Dismissal is launched after the update, so the new sign time already
                        // reaches the view model when the sheet closes.
                        bottomSheetHostState.value.dismiss()
                    }
                })
        Row(
                Modifier
                        .fillMaxWidth()
                        .padding(
                                horizontal = 30.aDp,
                                vertical = 0.dp
                        ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
        ) {
            // Confirm rebuilds this list with the same arguments and indexes it by dateType, so
            // the saved value matches the shown item only while both calls yield the same list.
            val dateRange = getDates(365, 365)
            MyPicker(
                    pairList = dateRange,
                    itemHeight = 50.aDp,
                    itemWidth = 375.aDp,
                    startIndex = dateType.value,
                    contentAlignment = Alignment.Center
            ) {
                // The picker reports the new position as a value converted with toInt; storing it
                // here is what confirm later reads.
                dateType.value = it.toInt()
            }
        }
    }
}
