/*
 * Opens the attachment list screen by serializing the given files to JSON with Gson and passing
 * that string as the route's attachments argument.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.navigation.getAttachmentScreenRoute

/**
 * 查看更多上传的附件
 * */
internal class AttachmentListHandler(
    private val navController: NavHostController
) : (List<FileType>) -> Unit {

    /**
     * An empty list still navigates and carries "[]" as the argument.
     */
    override fun invoke(files: List<FileType>) {
        //查看更多上传的附件
        navController.navigate(
            getAttachmentScreenRoute(
                attachments = Gson().toJson(files)
            )
        )
    }
}
