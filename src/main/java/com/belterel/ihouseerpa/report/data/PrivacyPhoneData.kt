/*
 * Pairs a bind id with a telX value, both nullable.
 */
package com.belterel.ihouseerpa.report.data

data class PrivacyPhoneData(
    val bindId: String?,
    val telX: String?
)
