/*
 * Progress stages a report can be in, each with a display title.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

enum class RemodelReportState(val title: String) {
    Merchandiser("业务跟单"),
    Designer("设计师跟单"),
    Deposit("缴纳定金"),
    Contract("签订合同"),
    Balance("前期款到位")
}
