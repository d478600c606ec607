/*
 * Singleton factory that creates a new MutableState holding an empty query string on every call.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object QueryStringInitializer : () -> MutableState<String> {
   override fun invoke(): MutableState<String> = mutableStateOf("")
}
