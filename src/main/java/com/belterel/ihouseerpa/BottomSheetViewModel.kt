/*
 * Holds the bottom sheet's display state together with the composable content it should show;
 * setState updates both together.
 */
package com.belterel.ihouseerpa

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class BottomSheetViewModel @Inject constructor() : ViewModel() {
    private val _state = MutableStateFlow(BottomSheetViewModelState())
    /**
     * Lazily starts sharing at the first collector and keeps it until viewModelScope ends,
     * beginning from a default hidden state.
     */
    val state: StateFlow<BottomSheetViewModelState> =
        _state.stateIn(viewModelScope, SharingStarted.Lazily, BottomSheetViewModelState())

    /**
     * A plain field rather than observable state, so a new value is picked up only when something
     * else triggers a re-read.
     */
    var content: @Composable () -> Unit = {}

    fun setState(new: BottomSheetViewModelState, newContent: @Composable () -> Unit) {
        // An equal state is not emitted again, so a call that changes only the content produces no
        // update.
        _state.value = new
        content = newContent
    }
}
