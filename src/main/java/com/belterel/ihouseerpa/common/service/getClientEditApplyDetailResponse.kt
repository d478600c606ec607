/*
 * Fetches one client edit application's detail by id through service.getClientEditApplyDetail and
 * returns the response unchecked.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetail

suspend fun IHouseERPRepository.getClientEditApplyDetailResponse(
    token: String,
    id: String
): BaseResponse<ClientEditApplyDetail> {
    return service.getClientEditApplyDetail(token, id)
}
