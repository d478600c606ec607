/*
 * Forwards the paging, query, type, user and channel arguments in the same order to
 * service.getAcquisitionList and returns its response as is.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem

/**
 * 获取收房信息列表
 */
suspend fun IHouseERPRepository.getAcquisitionListResponse(
    token: String,
    page: Int,
    pageSize: Int,
    queryString: String,
    type: String,
    userId: String,
    channel: String
): BaseResponse<List<AcquisitionItem>?> {
    // The list inside may be null, and success is not checked here, unlike getBuildingNumResult.
    return service.getAcquisitionList(
        token,
        page,
        pageSize,
        queryString,
        type,
        userId,
        channel
    )
}
