package com.belterel.ihouseerpa.reportdetail.ui

import android.content.Context
import com.google.accompanist.permissions.PermissionState
import com.belterel.ihouseerpa.common.util.toCall
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel

/**
 * 操作电话
 * */
internal class ReportPhoneCallHandler(
    private val permissionState: PermissionState,
    private val context: Context,
    private val viewModel: ReportDetailViewModel
) : (String) -> Unit {

    /**
     * A missing call permission is reported as a page error and requested again.
     */
    override fun invoke(phone: String) {
        //点击电话
        toCall(
            phone,
            permissionState = permissionState,
            context = context,
            successAction = EmptyCallback,
            errorAction = AddErrorHandler(viewModel)
        )
    }
}
