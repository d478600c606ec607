/*
 * Each call returns a new mutable string state that starts empty.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AssignMainKeyState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
