/*
 * Mutable form state in which date and salesAgent start null and isAM starts true.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel

data class UploadViewingData(
    var date: String? = null,
    var isAM: Boolean = true,
    var salesAgent: SalesAgentItem? = null,
)
