/*
 * Describes one tab by its name, an availability flag and the composable content it shows.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.runtime.Composable

data class MyReportDetailTabItem(
    val name:String,
    val isAvailable:Boolean,
    val content:@Composable ()->Unit
)
