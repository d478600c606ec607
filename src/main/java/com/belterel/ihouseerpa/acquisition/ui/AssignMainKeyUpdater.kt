/*
 * Writes each received keyword into the held state, so composables reading it recompose.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState

class AssignMainKeyUpdater(private val key: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(keyword: String) {
        key.value = keyword
    }
}
