/*
 * Wraps a response with a message, a code and an optional list of ContractInfoData entries.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

data class ContractResultInfoData(
    val msg: String? = null,
    val code: String? = null,
    val data: List<ContractInfoData>? = null,
)
