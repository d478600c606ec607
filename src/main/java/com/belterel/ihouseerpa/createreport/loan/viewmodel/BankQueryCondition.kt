package com.belterel.ihouseerpa.createreport.loan.viewmodel

/**
 * 分页查询条件数据类
 */
data class BankQueryCondition(
    val token: String = "",
    val name: String = ""
)
