/*
 * Writes each received string into the captured MutableState, so Compose readers of it recompose.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.MutableState

class MainScreenKeyUpdater(private val key: MutableState<String>): (String)->Unit {
    override fun invoke(it: String) {
        key.value = it
    }
}
