/*
 * Supplies a bottom-sheet state-change check that approves every requested ModalBottomSheetValue,
 * so no transition is vetoed.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.material.ModalBottomSheetValue

internal object AllowAllDatePickerSheetChanges : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean = true

}
