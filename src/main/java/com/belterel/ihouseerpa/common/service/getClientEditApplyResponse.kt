/*
 * Forwards the paging, query, status, type and user id to service.getClientEditApply and returns
 * the possibly-null ClientDetail.Item list unchecked.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.clientdetail.model.ClientDetail

suspend fun IHouseERPRepository.getClientEditApplyResponse(
    token: String,
    page: Int,
    pageSize: Int,
    queryString: String,
    status: String,
    type: String,
    userId: String
): BaseResponse<List<ClientDetail.Item>?> {
    return service.getClientEditApply(token, page, pageSize, queryString, status, type, userId)
}
