/*
 * Suspends while the view model creates the report using the account's token, passing an empty
 * token when no account is loaded.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel
import com.belterel.ihouseerpa.loginin.model.Account

/**
 * 提交报备信息
 */
suspend fun createReportAction(
    viewModel: CreateNewHouseReportViewModel,
    account: State<Account?>,
    navController: NavController
) {
    val result = viewModel.create(
        account.value?.userToken ?: ""
    )
    // On failure the screen stays open, and nothing here reports the error.
    if (result.isSuccess) {
        // 保存成功后返回上一个界面
        navController.popBackStack()
    }
}
