/*
 * Holds five optional text fields; each is null unless passed by name.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

data class BalanceData(
    val qqkdw_bl: String?=null,
    val qqkdw_amount: String?=null,
    val qqkdw_remark: String?=null,
    val qqkdw_createBy: String?=null,
    val qqkdw_createTime: String?=null
)
