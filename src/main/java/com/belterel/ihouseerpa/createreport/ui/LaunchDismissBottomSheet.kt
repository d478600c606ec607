/*
 * Action that starts a coroutine in the given scope to dismiss the bottom sheet, so callers can
 * use it as a plain click callback.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.MutableState

import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchDismissBottomSheet(
    private val scope: CoroutineScope,
    private val bottomSheetHostStateDelegate: MutableState<MyBottomSheetHostState>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // The host state is read inside the coroutine, so the state current when it runs is
            // dismissed.
            bottomSheetHostStateDelegate.value.dismiss()
        }
    }
}
