/*
 * Creates a fresh state holding an empty string, for storing a chosen id.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val chooseIdStateFactory: () -> MutableState<String> = {
    mutableStateOf("")
}
