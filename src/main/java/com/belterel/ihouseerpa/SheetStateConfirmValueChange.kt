/*
 * Returns false for every ModalBottomSheetValue, so a sheet using it rejects all requested value
 * changes.
 */
package com.belterel.ihouseerpa

import androidx.compose.material.ModalBottomSheetValue

object SheetStateConfirmValueChange : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
