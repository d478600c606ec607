/*
 * Holds the display fields of one audit list entry and its ReportState; every field is mutable.
 */
package com.belterel.ihouseerpa.reportaudit.model

import com.belterel.ihouseerpa.reportdetail.data.ReportState

data class ReportAuditItem(
    var client: String,
    var date: String,
    var building: String,
    var byWhom: String,
    var state: ReportState,
)
