/*
 * Holds eleven nullable String fields and two nullable Floats; only amount and addAmount are var,
 * so they can be reassigned after construction.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class SignData(
    val sign_time: String?,
    val sign_contract_num: String?,
    val sign_contract_id: String?, //合同ID
    val sign_house_amount: String?,
    val sign_pre_amount: String?,
    val sign_rules: String?,
    val sign_rule_id: String?, //规则ID
    val sign_file: String?, //文件
    val sign_remark: String?, //备注
    val sign_createBy: String?, //维护人
    val sign_createTime: String?, //创建时间
    var amount: Float?,
    var addAmount: Float?,

    )
