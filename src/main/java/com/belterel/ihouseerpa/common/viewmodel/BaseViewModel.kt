/*
 * Base view model holding a Compose-observed loadingState; addError shows a failure and resets it
 * to Init after 1800 ms on viewModelScope, so the reset is dropped if the view model is cleared
 * first.
 */
package com.belterel.ihouseerpa.common.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.util.LoadingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseViewModel: ViewModel() {


    open var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    /** The setter in call form, as the screens and subclasses write it. */
    @JvmName("changeLoadingState")
    fun setLoadingState(new: LoadingState) { loadingState = new }

    open fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            delay(1800)
            // This runs even if another state was set during the wait, so that state is also
            // replaced by Init.
            loadingState = LoadingState.Init
        }
    }
}
