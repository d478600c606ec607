/*
 * Holds the details of a signing record for an attachment upload: mostly nullable strings plus a
 * Float standard. Every field defaults to null, so any subset can be set.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

data class UploadSignData(
    val sign_time: String? = null,
    val sign_contract_num: String? = null,
    val sign_contract_id: String? = null,
    val sign_house_amount: String? = null,
    val sign_pre_amount: String? = null,
    val sign_rules: String? = null,
    val sign_rule_id: String? = null,
    val sign_file: String? = null,
    val sign_remark: String? = null,
    val standard_type: String? = null,
    val standardTitle: String? = null,
    val standard: Float? = null
)
