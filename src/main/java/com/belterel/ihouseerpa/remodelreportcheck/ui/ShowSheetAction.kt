/*
 * Builds a click action that forcibly clears focus and then opens the touch-dismissable bottom
 * sheet holding the contract sign-time picker, passing its own scope, sheet state, view model and
 * data through.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel

import kotlinx.coroutines.CoroutineScope

fun showSheetAction(
        focusManager: FocusManager,
        bottomSheetHostState: MutableState<MyBottomSheetHostState>,
        scope: CoroutineScope,
        viewModel: RemodelReportDetailViewModel,
        data: ContractData,
): () -> Unit =
        {
            focusManager.clearFocus(true)
            bottomSheetHostState.value.show(
                    isTouchHide = true,

                    ) {
                // The data passed here is the object captured when this action was built, so
                // confirm copies that snapshot rather than any later contract data.
                sheetContentLambda(
                        scope = scope,
                        bottomSheetHostState = bottomSheetHostState,
                        viewModel = viewModel,
                        data = data
                )
            }
        }
