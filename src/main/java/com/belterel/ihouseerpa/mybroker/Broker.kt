/*
 * Holds one broker record; every field is a nullable String, so callers must handle absent values.
 */
package com.belterel.ihouseerpa.mybroker

data class Broker(
    val sysOrgCode_Title: String?,
    val phone: String?,
    val name: String?,
    val sysOrgCode: String?,
    val id: String?,
    val authTime: String?,
    val idNumber: String?
)
