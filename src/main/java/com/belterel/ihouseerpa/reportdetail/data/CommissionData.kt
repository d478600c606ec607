/*
 * Carries the commission's amounts, file, remark, creator and creation time as nullable strings.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class CommissionData(
    val set_amount: String?,
    val set_add_amount: String?,
    val set_file: String?,
    val set_remark: String?,
    val set_createBy: String?,
    val set_createTime: String?,
)
