/*
 * Immutable pair of two required, non-null text values; equality compares both.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

data class ProcessData (
    val text:String,
    val value: String
)
