/*
 * Works like getAcquisitionListResponse but sends a status instead of a type, forwarding every
 * argument in order to service.getMyAcquisitionList without checks.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem

suspend fun IHouseERPRepository.getMyAcquisitionListResponse(
    token: String,
    page: Int,
    pageSize: Int,
    queryString: String,
    status: String,
    userId: String,
    channel: String
): BaseResponse<List<AcquisitionItem>?> {
    return service.getMyAcquisitionList(
        token,
        page,
        pageSize,
        queryString,
        status,
        userId,
        channel
    )
}
