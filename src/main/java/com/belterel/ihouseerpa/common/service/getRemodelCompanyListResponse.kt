/*
 * Looks up remodel companies by name through service.getRemodelCompanyList and returns the
 * possibly-null list with no success check.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.createreport.viewmodel.RemodelCompanyData

suspend fun IHouseERPRepository.getRemodelCompanyListResponse(
    token: String,
    name: String
): BaseResponse<List<RemodelCompanyData>?> {
    return service.getRemodelCompanyList(token, name)
}
