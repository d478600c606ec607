/*
 * Writes each received key into the held MutableState, replacing its previous value.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState

private class MyAcquisitionKeyUpdater(private val keyState: MutableState<String>) : (String) -> Unit {

    override fun invoke(key: String) {
        keyState.value = key
    }
}
