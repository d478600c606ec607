/*
 * Holds one report record and derives a display initial and a ReportState from its fields. The
 * state stays null until configureState runs. That method reads nodeStateInfo, which is a var, so
 * calling it again after nodeStateInfo changes recomputes the state.
 */
package com.belterel.ihouseerpa.reportdetail.data

import com.belterel.ihouseerpa.reportdetail.data.ReportState.*
import java.util.Locale

data class ReportDetail(
    val visitNum: Int? = null,
    val remark: String? = null,
    val addName: String? = null,
    val checkStatus: String? = null,
    val processId: String? = null,
    val visitDate: String? = null,
    val id: String? = null,
    val departName: String? = null,
    val brokerId: String? = null,
    val amount: Float? = null,
    val addAmount: Float? = null,
    val followStatus: String? = null,
    val followStatusRemark: String? = null,
    val processId_Title: String? = null,
    val sex_Title: String? = null,
    val xmmc: String? = null,
    val tgmc: String? = null,
    val addPhone: String? = null,
    val checkStatus_Title: String? = null,
    val createTime: String? = null,
    val phone: String? = null,
    val nodeId_Title: String? = null,
    val name: String? = null,
    val followStatus_Title: String? = null,
    val nodeId: String? = null,
    val checkList: List<CheckData>?,
    var nodeStateInfo: NodeStateInfo?,
    val syAmount: Float?,
    val check: Boolean?,
    val sy: Boolean?,
    val fy: Boolean?,
    val syBtn: Boolean?,
    val fyBtn: Boolean?,
    val steps: Boolean? // 进度条开启

) {
    /**
     * Takes the first character of name and uppercases it with the root locale, so "li" gives "L";
     * a null or empty name gives "*".
     */
    val firstName get() = (name?.firstOrNull()?.toString() ?: "*").uppercase(Locale.ROOT)

    // The furthest node reached decides the state; without any node the check status is used
    fun configureState() {
        state = when {
            nodeStateInfo?.commissionData != null -> Commission
            nodeStateInfo?.payment != null -> Payment
            nodeStateInfo?.sign != null -> Sign
            nodeStateInfo?.subscribe != null -> Subscribe
            // The checks run in order, so a record with both sign and visit set becomes Sign. A
            // null or unlisted checkStatus falls back to Checking, the same as "1".
            nodeStateInfo?.visit != null -> Visit
            else -> when (checkStatus) {
                "1" -> Checking
                "2" -> Valid
                "3" -> Invalid
                "4" -> Timeout
                else -> Checking
            }
        }
    }

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode, toString
     * and copy.
     */
    var state: ReportState? = null
}
