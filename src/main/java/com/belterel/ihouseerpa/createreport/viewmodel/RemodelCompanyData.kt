/*
 * Describes one remodel company; its orgCode identifies it when a report is created.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

data class RemodelCompanyData(
    val departName: String?,
    val id: String?,
    val orgCode: String?,
    val orgIcon: String?,
    val settleCommission: Float?,
)
