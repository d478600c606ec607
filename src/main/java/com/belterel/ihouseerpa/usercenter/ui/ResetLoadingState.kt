/*
 * Function object that sets the held loading state back to Init each time it is invoked.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.runtime.MutableState
import com.belterel.ihouseerpa.common.util.LoadingState

class ResetLoadingState(
    private val loadingState: MutableState<LoadingState>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = LoadingState.Init
    }
}
