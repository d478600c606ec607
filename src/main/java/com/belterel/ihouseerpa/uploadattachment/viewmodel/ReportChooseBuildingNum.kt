/*
 * Pairs a nullable value string with a nullable text string.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

data class ReportChooseBuildingNum(
    val value: String?,
    val text: String?
)
