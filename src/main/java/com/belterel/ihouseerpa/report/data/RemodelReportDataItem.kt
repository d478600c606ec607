package com.belterel.ihouseerpa.report.data

/**
 * 翻新报备
 */
class RemodelReportDataItem(
    val brokerId: String? = null,
    val syAmountTime: String? = null,
    val stepLast: String? = null,
    val address: String? = null,
    val dataStatus_Title: String? = null,
    val dataStatus: String? = null,
    val brokerId_Title: String? = null,
    val addPhone: String? = null,
    val sysOrgCode_Title: String? = null,
    val sysOrgCode: String? = null,
    val fyAmountTime: String? = null,
    val followStatusImage: String? = null
) : ReportDataItem()
