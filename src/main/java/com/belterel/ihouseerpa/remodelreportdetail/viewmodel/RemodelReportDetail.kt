/*
 * Holds one remodel report as nullable fields and derives a display initial and a progress state
 * from them. state stays null until configureState is called, and because nodeStateInfo is
 * mutable, configureState must be called again after that field changes.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

import com.belterel.ihouseerpa.NodeItem

data class RemodelReportDetail(
    val addName: String? = null,
    val addPhone: String? = null,
    val address: String? = null,
    val brokerId: String? = null,
    val createTime: String? = null,
    val dataStatus: String? = null,
    val followStatusImage: String? = null,
    val followStatusRemark: String? = null,
    val fyAmount: Float? = null,
    val fyAmountLook: Boolean? = null,
    val fyAmountTime: String? = null,
    val id: String? = null,
    val invalid: Boolean? = null,
    val name: String? = null,
    val phone: String? = null,
    val remark: String? = null,
    val stepLast: String? = null,
    val stepStatus: String? = null,
    val steps: Boolean? = null,
    val syAmount: Float? = null,
    val syAmountLook: Boolean? = null,
    val syAmountTime: String? = null,
    val sysOrgCode: String? = null,
    val sysOrgCode_Title: String? = null,
    var nodeStateInfo: RemodelNodeStateInfo?,
    val nodeList: List<NodeItem>? = null,
    val processId: String? = null,
    val processList: List<ProcessData>? = null,
    val collectCommission: Float? = null,
    val settleCommission: Float? = null
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var state: RemodelReportState? = null

    /**
     * For example, name "li" gives "L"; a null or empty name gives "*".
     */
    val firstName: String get() = name?.firstOrNull()?.toString()?.uppercase() ?: "*"

    fun configureState() {
        // Checked from Balance down, so the first non-null stage in this order wins; deposit and
        // designer both set gives Deposit, and a null nodeStateInfo gives null.
        this.state = when {
            nodeStateInfo?.balance != null -> RemodelReportState.Balance
            nodeStateInfo?.contract != null -> RemodelReportState.Contract
            nodeStateInfo?.deposit != null -> RemodelReportState.Deposit
            nodeStateInfo?.designer != null -> RemodelReportState.Designer
            nodeStateInfo?.merchandiser != null -> RemodelReportState.Merchandiser
            else -> null
        }
    }
}
