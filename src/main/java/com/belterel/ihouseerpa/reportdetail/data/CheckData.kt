/*
 * Carries one check record's time, user and message, each of which may be null.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class CheckData(
    val time: String?,
    val user: String?,
    val message: String?
)
