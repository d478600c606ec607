/*
 * Wraps ReportDetailViewModel.addError as an (ErrorMessage) -> Unit function, which
 * ReportPhoneCallHandler passes to toCall as its error action.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel

/**
 * 添加错误信息回调
 * */
internal class AddErrorHandler(private val viewModel: ReportDetailViewModel) : (ErrorMessage) -> Unit {
    override fun invoke(error: ErrorMessage) {
        //添加错误信息到页面
        viewModel.addError(errorMessage = error)
    }
}
