package com.belterel.ihouseerpa.report.viewmodel

/**
 * One status filter choice: the label shown and the id sent as the status value ("" for all).
 */
data class ReportStateItem(val name: String, val id: String)
