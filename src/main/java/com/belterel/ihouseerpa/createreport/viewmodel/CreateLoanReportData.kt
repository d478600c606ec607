/*
 * Holds a loan report form's fields, defaulting to empty text and null selections so that a blank
 * form needs no arguments.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import com.belterel.ihouseerpa.bind.model.OrganizationItem

data class CreateLoanReportData(
    val name: String = "",
    val phone: String = "",
    val remark: String = "",
    val organization: OrganizationItem? = null,
    val broker: Broker? = null,
    val itemAddress: String = "",
    val houseType: String = "",
    val bank: BankData? = null,
)
