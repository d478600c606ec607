package com.belterel.ihouseerpa.reportdetail.ui

import android.content.Context
import com.google.accompanist.permissions.PermissionState
import com.belterel.ihouseerpa.common.util.toCall
import com.belterel.ihouseerpa.reportdetail.viewmodel.ReportDetailViewModel

/**
 * 操作电话
 * */
private class ReportPhoneCallHandler(
    private val permissionState: PermissionState,
    private val context: Context,
    private val viewModel: ReportDetailViewModel
) : (String) -> Unit {

    /**
     * A rejected permission is ignored, while call failures are reported as page errors.
     */
    override fun invoke(phone: String) {
        //点击电话
        phone.toCall(
            callPermissionState = permissionState,
            context = context,
            onPermissionReject = EmptyCallback,
            addError = AddErrorHandler(viewModel)
        )
    }
}
