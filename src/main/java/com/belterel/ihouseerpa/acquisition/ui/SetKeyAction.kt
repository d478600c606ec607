/*
 * Stores the typed search text into the shared key state that QueryLoadingAction reads.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState

internal class SetKeyAction(private val keyState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String): Unit {
        keyState.value = it
    }

}
