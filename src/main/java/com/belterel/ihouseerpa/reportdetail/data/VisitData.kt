/*
 * Holds six nullable, read-only String fields, compared and copied field by field as a data class.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class VisitData(
    val visit_image: String?,
    val visit_status: String?,
    val visit_remark: String?,
    val visit_time: String?,
    val visit_createBy: String?, //维护人
    val visit_createTime: String?, //创建时间

)
