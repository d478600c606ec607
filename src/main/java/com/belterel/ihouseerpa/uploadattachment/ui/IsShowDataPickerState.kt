/*
 * Creates a new Compose MutableState<Boolean> that starts as false on each call.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val IsShowDataPickerState: () -> MutableState<Boolean> =
    {
        mutableStateOf(false)
    }
