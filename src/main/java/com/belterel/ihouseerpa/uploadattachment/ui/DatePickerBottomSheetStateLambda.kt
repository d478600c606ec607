/*
 * Defines a bottom-sheet state-change check that accepts every ModalBottomSheetValue.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.material.ModalBottomSheetValue

private val DatePickerBottomSheetStateLambda: (ModalBottomSheetValue) -> Boolean =
    {
        true
    }
