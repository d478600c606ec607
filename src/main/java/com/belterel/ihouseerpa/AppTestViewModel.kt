/*
 * Holds a single string starting at "12345", which setState replaces; readers see it through
 * state, derived from the mutable flow via asStateIn on viewModelScope.
 */
package com.belterel.ihouseerpa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.ext.asStateIn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppTestViewModel @Inject constructor() : ViewModel() {
    private val _state = MutableStateFlow("12345")
    val state: StateFlow<String> = _state.asStateIn(viewModelScope)
    fun setState(new: String) {
        _state.value = new
    }
}
