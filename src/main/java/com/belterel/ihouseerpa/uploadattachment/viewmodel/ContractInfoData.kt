/*
 * Holds one contract's number, ID and record time, each nullable and defaulting to null.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

data class ContractInfoData(
    val contractNo: String? = null,      // 合同编号
    val contractID: String? = null,      // 合同ID
    val TRecordTime: String? = null,     // 制单时间
)
