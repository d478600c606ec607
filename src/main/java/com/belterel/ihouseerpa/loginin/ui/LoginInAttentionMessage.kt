/*
 * A function object whose every call returns a fresh MutableState starting empty.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoginInAttentionMessage : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
