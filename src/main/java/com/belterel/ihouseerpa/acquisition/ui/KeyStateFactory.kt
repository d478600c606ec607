/*
 * Creates the search-key state, which always starts as an empty string.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object KeyStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
