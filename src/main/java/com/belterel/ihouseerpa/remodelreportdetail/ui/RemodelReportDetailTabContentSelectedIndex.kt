/*
 * An object factory that returns a new Compose MutableState<Int> starting at 0 on each invoke.
 */
package com.belterel.ihouseerpa.remodelreportdetail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RemodelReportDetailTabContentSelectedIndex : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
