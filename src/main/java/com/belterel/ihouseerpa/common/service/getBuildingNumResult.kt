/*
 * Picks the house-number or building-number service call by a flag and wraps the response in a
 * Result.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNum

/**
 * 获取楼栋号或房号选项，失败或无数据时返回 failure
 */
suspend fun IHouseERPRepository.getBuildingNumResult(
    isChooseBuildingNum:Boolean,
    token: String,
    id: String
): Result<BaseResponse<List<ReportChooseBuildingNum>?>> {
    // False calls getHouseNum and true calls getBuildingNum.
    val response = if(!isChooseBuildingNum){
        service.getHouseNum(token, id)
    }else{
        service.getBuildingNum(token, id)
    }
    // A Result is a success only if filterSuccess passes and the list is non-null; otherwise the
    // failure carries response.message.
    return if (response.filterSuccess() && response.result != null) {
        Result.success(response)
    } else {
        Result.failure(Throwable(response.message))
    }
}
