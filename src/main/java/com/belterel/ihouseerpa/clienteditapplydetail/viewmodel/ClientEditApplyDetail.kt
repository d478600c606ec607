/*
 * Holds one client edit application: the before and after client items, review fields, and raw
 * codes paired with _Title display texts; every field is nullable.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail

data class ClientEditApplyDetail(
    val reason: String?,
    val afterInfo: ClientDetail.Item?,
    val preInfo: ClientDetail.Item?,
    val shDate: String?,
    val type_Title: String?,
    val shStatus: String?,
    val shr_Title: String?,
    val source: String?,
    val type: String?,
    val shr: String?,
    val source_Title: String?,
    val shStatus_Title: String?
)
