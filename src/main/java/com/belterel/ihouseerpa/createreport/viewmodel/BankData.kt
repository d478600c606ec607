/*
 * Holds one bank organization entry; every field may be null, so readers must handle missing
 * values.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

data class BankData(
    val departName: String?,
    val id: String?,
    val orgCode: String?,
    val orgIcon: String?,
)
