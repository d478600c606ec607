/*
 * Handles a tap on the submit button as a no-argument function object, so it can be passed
 * straight to onClick. Each call launches a coroutine that gathers the token, node id and process
 * id, calls setContractData, and on success flags a detail refresh and pops back.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * **desc** 这里处理保存按钮的点击
 */

class ContractSaveAction(
    private val scope: CoroutineScope,
    private val detail: RemodelReportDetail?,

    private val viewModel: RemodelReportDetailViewModel,
    private val id: String,

    private val accountState: State<Account?>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val content = detail ?: return@launch

            val _token = accountState.value
            val token = _token?.userToken.default()

            // Uses the node at index 3, so a list with fewer than four entries gives null here.
            val nodeId = content.nodeList?.getOrNull(3)?.id.default()

            val procularion = content.processId ?: content.processList?.firstOrNull()?.value ?: ""

            val setResult = viewModel.setContractData(token, id, nodeId, procularion)
            // On failure the screen stays open and nothing else happens.
            if (setResult.isSuccess) {
                //刷新一下详情
                viewModel.waitToRefresh = true
                navController.popBackStack()
            }
        }
    }

}
