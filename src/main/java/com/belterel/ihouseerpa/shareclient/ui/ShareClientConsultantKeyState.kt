/*
 * Factory for the search key state; each call creates a new, separate MutableState whose value
 * starts as an empty string.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShareClientConsultantKeyState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
