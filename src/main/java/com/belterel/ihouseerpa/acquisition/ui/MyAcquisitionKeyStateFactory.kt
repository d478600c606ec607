/*
 * Produces a new String MutableState that starts empty on each call, and one shared instance
 * serves all callers.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object MyAcquisitionKeyStateFactory : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
