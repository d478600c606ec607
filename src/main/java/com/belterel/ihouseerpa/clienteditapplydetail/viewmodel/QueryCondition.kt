/*
 * Token and id the detail view model sends to the repository; both default to empty.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel

data class QueryCondition(
    val token: String = "",
    val id: String = ""
)
