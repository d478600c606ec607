/*
 * Holds six optional text fields, each null by default, so any subset can be set by name.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

data class DepositData(

    val jndj_address: String?=null,
    val jndj_amount: String?=null,//实际缴纳
    val jndj_money: String?=null,//技术管理费
    val jndj_remark: String?=null,
    val jndj_createBy: String?=null,
    val jndj_createTime: String?=null
)
