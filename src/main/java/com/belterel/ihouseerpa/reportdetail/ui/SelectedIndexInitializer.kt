/*
 * Function object that returns a new Compose integer state starting at 0 on each call.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SelectedIndexInitializer: () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return  mutableStateOf(0)
    }
}
