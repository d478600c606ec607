/*
 * Carries the payment's file, remark, creator and creation time as nullable strings.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class PaymentData(
    val full_file: String?,
    val full_remark: String?,
    val full_createBy: String?,
    val full_createTime: String?,
)
