/*
 * Builds a handler that saves a typed contract remark through the view model, capped at 200
 * characters.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel

fun contractTextChange(
    viewModel: RemodelReportDetailViewModel,
    data: ContractData
): (String) -> Unit {
    return {
         if (it.length < 200) {
             viewModel.updateContractData(data.copy(qdht_remark = it))
         } else {
             // A 250-character input stores only its first 200 characters.
             viewModel.updateContractData(data.copy(qdht_remark = it.substring(0, 200)))
         }
    }

}
