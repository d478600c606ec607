/*
 * Writes each new selected index into its state holder, the kind LaunchSetHouseType reads to
 * choose a house type.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.MutableState

internal class SelectIndexChangeHandler(
    private val selectIndexDelegate: MutableState<Int>
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        selectIndexDelegate.value = value
    }
}
