package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial, empty state for the chosen id. */
internal object ShareClientScreenChooseId2 : () -> MutableState<String> {
    /**
     * Each call returns a new state starting empty, so callers never share one instance.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
