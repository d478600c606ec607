/*
 * Immutable holder for remodel report form data, with defaults on every field so an empty instance
 * can be created; copy() produces updated states.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import com.belterel.ihouseerpa.bind.model.OrganizationItem

data class CreateRemodelReportData(
    val broker: Broker? = null,
    val organization: OrganizationItem? = null,
    val customerId: String = "",
    val dataType: String = "",
    val id: String? = null,
    val name: String? = null,
    val phone: String? = "",
    val remark: String? = "",
    val sys: RemodelCompanyData? = null,
)
