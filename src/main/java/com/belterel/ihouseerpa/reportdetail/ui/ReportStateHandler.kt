/*
 * Handles a click on a report state. The payment state is first checked against the collected
 * commission, and the click is blocked with a page error if nothing has been collected. Otherwise
 * the upload-attachment screen opens, carrying the state as JSON. The detail is read through a
 * Compose State when the click happens, so the latest loaded value is used.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.reportNewHouseProcess
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.navigation.getUploadAttachmentScreenRoute
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel

/**
 * 操作报备点击事件
 * */
internal class ReportStateHandler(
    private val viewModel: ReportDetailViewModel,
    private val reportDetail: State<ReportDetail?>,
    private val navController: NavHostController,
    private val reportId: String
) : (ReportState) -> Unit {

    override fun invoke(reportState: ReportState) {
        //点击结佣的报备，判断是否已经收佣，否则提示
        if (ReportState.Payment == reportState) {
            // A detail not yet loaded, or a null syAmount, counts as 0F. For example, null blocks
            // the click, while 1500F lets it through.
            val syAmount = reportDetail.value?.syAmount ?: 0F
            if (syAmount == 0F) {
                viewModel.addError(
                    ErrorMessage(
                        randomId(),
                        "尚未收佣,无法结佣"
                    )
                )
                // Returning here skips navigation, so the page stays open with the error shown.
                return
            }
        }
        //携带报备类型到上传附件页面
        Gson().toJson(reportState)?.also {
            // processId comes from the current detail and goes through two default() calls, the
            // second of which is given reportNewHouseProcess.second.
            navController.navigate(
                getUploadAttachmentScreenRoute(
                    reportId = reportId,
                    processId = reportDetail.value?.processId
                        .default()
                        .default(reportNewHouseProcess.second),
                    reportStateJson = it
                )
            )
        }
    }
}
