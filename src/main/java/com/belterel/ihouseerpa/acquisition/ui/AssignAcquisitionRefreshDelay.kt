/*
 * Each call launches a coroutine in the given scope that waits 300 ms and then calls the view
 * model's refresh.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.AcquisitionViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AssignAcquisitionRefreshDelay(
    private val scope: CoroutineScope,
    private val viewModel: AcquisitionViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // invoke returns at once; if the scope is cancelled during the wait, the refresh never
            // runs.
            delay(300L)
            viewModel.refresh()
        }
    }
}
