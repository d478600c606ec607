/*
 * Setter callback that writes each new search key into the key state, which
 * ShareClientConsultantInitLoading reads when it builds a query.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.MutableState

class ShareClientConsultantKeyUpdate(private val keyState: MutableState<String>) : (String) -> Unit {
    override fun invoke(newKey: String) {
        keyState.value = newKey
    }
}
