/*
 * Provides the BottomSheetViewModel to composables; reading it without a provided value throws an
 * error.
 */
@file:JvmName("BottomSheetViewModelKt")

package com.belterel.ihouseerpa

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalBottomSheetViewModel: ProvidableCompositionLocal<BottomSheetViewModel> =
    compositionLocalOf {
        error("BottomSheetViewModel")
    }
