/*
 * Holds thirteen optional text fields plus two optional Float values. Every field defaults to
 * null, so a caller may fill any subset by name and leave the rest unset.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

data class ContractData(
    val qdht_user_name: String? = null,
    val qdht_address: String? = null,
    val qdht_item: String? = null,
    val qdht_building: String? = null,
    val qdht_unit: String? = null,
    val qdht_door_num: String? = null,
    val qdht_sign_time: String? = null,
    val qdht_total_amount: String? = null,
    val qdht_sy_amount: String? = null,
    val qdht_fy_amount: String? = null,
    val qdht_remark: String? = null,
    val qdht_createBy: String? = null,
    val qdht_createTime: String? = null,
    val collectCommission: Float? = null,
    val settleCommission: Float? = null,
)
