/*
 * Carries one entry of a received report list as nullable string fields, many paired with a _Title
 * display variant. The class is open so subclasses such as RemodelReportDataItem can extend it
 * with their own fields. Its only logic derives an uppercase initial from name.
 */
package com.belterel.ihouseerpa.report.data

/**
 * 接收数据列表项
 */
open class ReportDataItem(
    val followStatus: String? = null,
    val sex: String? = null,
    val visitNum: String? = null,
    val remark: String? = null,
    val followStatusRemark: String? = null,
    val addName: String? = null,
    val visitStatus_Title: String? = null,
    val processId_Title: String? = null,
    val checkStatus: String? = null,
    val sex_Title: String? = null,
    val xmmc: String? = null,  // 楼盘名称
    val tgmc: String? = null,  // 渠道商名称
    val checkStatus_Title: String? = null,
    val createTime: String? = null,
    val phone: String? = null,
    val processId: String? = null,
    val visitStatus: String? = null,
    val nodeId_Title: String? = null,
    val name: String? = null,
    val visitDate: String? = null,
    val id: String? = null,
    val followStatus_Title: String? = null,
    val nodeId: String? = null
) {
    val firstName: String get() {
        // A null or empty name falls back to "*". Otherwise the first character is used, so "li"
        // yields "L"; characters without case pass through unchanged.
        val firstLetter = name?.firstOrNull()?.toString() ?: "*"
        return firstLetter.uppercase()
    }
}
