/*
 * Confirm action for a house-type bottom sheet. One coroutine dismisses the sheet and then writes
 * the house type chosen by the selected index to the loan view model.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.MutableState

import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSetHouseType(
    private val scope: CoroutineScope,
    private val viewModel: CreateLoanReportViewModel,
    private val bottomSheetHostStateDelegate: MutableState<MyBottomSheetHostState>,
    private val selectIndexDelegate: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            bottomSheetHostStateDelegate.value.dismiss()
            // Index 0 maps to the first label. Every other index, including 1 or a negative value,
            // maps to the second.
            viewModel.setHouseType(if (selectIndexDelegate.value == 0) "新房" else "二手房")
        }
    }
}
