/*
 * Renders the bottom bar of the remodel report detail screen from a RemodelReportDetail. It shows
 * either a single full-width contact bar or the shared ReportDetailEditToolBar. Each of the three
 * callbacks is nullable and called with ?.invoke, so a null callback turns its tap into a no-op.
 * The upload callback receives a state name picked from data.state, naming the next step, and the
 * caller decides what to do with it.
 */
package com.belterel.ihouseerpa.remodelreportdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportState
import com.belterel.ihouseerpa.reportdetail.ui.ReportDetailEditToolBar
import com.belterel.ihouseerpa.ui.theme.blue42

/**
 * Holds no state of its own, so the bar changes on the next recomposition after data.steps,
 * data.dataStatus or data.state change.
 */
@Composable
fun RemodelReportDetailBottomBar(
    data: RemodelReportDetail,
    toEndAction: (() -> Unit)?,
    uploadAction: ((String) -> Unit)?,
    contactAction: (() -> Unit)?
) {
    // steps must be exactly true, since null and false both lead to the contact bar, and a
    // dataStatus of "2" shows only the contact bar whatever the state is.
    if (data.steps != true || data.dataStatus == "2") {
        CenterText(
            text = "联系客户",
            modifier = Modifier
                .background(blue42)
                .fillMaxWidth()
                .height(49.aDp)
                .clickable(onClick = { contactAction?.invoke() }),
            color = Color.White,
            fontSize = 14.aSp
        )
    } else {
        // Each state offers the action that moves the report to the next step.
        when (data.state) {
            // A null state gets the first step: tapping upload calls uploadAction with
            // "Merchandiser", and the toEnd button is enabled.
            null -> {
                ReportDetailEditToolBar(
                    toEndEnable = true,
                    toEndAction = { toEndAction?.invoke() },
                    toEndTitle = "置为无效",
                    uploadText = "业务跟单",
                    uploadAction = { uploadAction?.invoke("Merchandiser") },
                    contactAction = contactAction
                )
            }

            RemodelReportState.Merchandiser -> {
                ReportDetailEditToolBar(
                    toEndEnable = true,
                    toEndAction = { toEndAction?.invoke() },
                    toEndTitle = "置为无效",
                    uploadText = "设计师跟单",
                    uploadAction = { uploadAction?.invoke("Designer") },
                    contactAction = contactAction
                )
            }

            RemodelReportState.Designer -> {
                ReportDetailEditToolBar(
                    toEndEnable = true,
                    toEndAction = { toEndAction?.invoke() },
                    toEndTitle = "置为无效",
                    uploadText = "缴纳定金",
                    uploadAction = { uploadAction?.invoke("Deposit") },
                    contactAction = contactAction
                )
            }

            // From Deposit on, toEndEnable is false and no toEndTitle is passed, so the toEnd
            // button is disabled.
            RemodelReportState.Deposit -> {
                ReportDetailEditToolBar(
                    toEndEnable = false,
                    toEndAction = { toEndAction?.invoke() },
                    uploadText = "签订合同",
                    uploadAction = { uploadAction?.invoke("Contract") },
                    contactAction = contactAction
                )
            }

            // Contract sends "Balance". Any state other than the five handled here, Balance
            // included, falls to else.
            RemodelReportState.Contract -> {
                ReportDetailEditToolBar(
                    toEndEnable = false,
                    toEndAction = { toEndAction?.invoke() },
                    uploadText = "前期款到位",
                    uploadAction = { uploadAction?.invoke("Balance") },
                    contactAction = contactAction
                )
            }

            else -> {
                // This is the same bar as the first branch, so states without a next step can
                // still only contact the customer.
                CenterText(
                    text = "联系客户",
                    modifier = Modifier
                        .background(blue42)
                        .fillMaxWidth()
                        .height(49.aDp)
                        .clickable(onClick = { contactAction?.invoke() }),
                    color = Color.White,
                    fontSize = 14.aSp
                )
            }
        }
    }
}
