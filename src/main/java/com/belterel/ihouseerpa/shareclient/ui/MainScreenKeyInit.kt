/*
 * Factory that returns a new MutableState holding an empty string on every call.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MainScreenKeyInit: ()->MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")

}
