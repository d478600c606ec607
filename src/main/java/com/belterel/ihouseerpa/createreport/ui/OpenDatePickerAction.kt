/*
 * Builds a per-item callback that records which project item opened the date picker, then shows
 * the picker bottom sheet. Showing the sheet suspends, so it runs in a coroutine launched on the
 * given scope.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.material.ModalBottomSheetState

import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class OpenDatePickerAction(
    private val currentDatePickerItem: Ref.ObjectRef<ChooseProjectItem?>,
    private val scope: CoroutineScope,
    private val datePickerBottomSheetState: ModalBottomSheetState
) : (ChooseProjectItem) -> Unit {
    override fun invoke(it: ChooseProjectItem) {
        // The item is written into the shared reference first, so any code holding the same
        // reference can tell which item the sheet was opened for.
        currentDatePickerItem.element = it
        scope.launch {
            datePickerBottomSheetState.show()
        }
    }
}
