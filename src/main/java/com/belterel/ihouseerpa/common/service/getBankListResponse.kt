/*
 * Looks up banks by name through service.getBankList and returns the response without any success
 * check.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.createreport.viewmodel.BankData

suspend fun IHouseERPRepository.getBankListResponse(
    token: String,
    name: String
): BaseResponse<List<BankData>?> {
    return service.getBankList(token, name)
}
