/*
 * Passes the token, id, aduitor, auditorMsg and userId straight to service.checkClientEditApply
 * and returns its response with an unspecified body type.
 */
package com.belterel.ihouseerpa.common.service

suspend fun IHouseERPRepository.checkClientEditApplyResponse(
    token: String,
    id: String,
    aduitor: String,
    auditorMsg: String,
    userId: String
): BaseResponse<*> {
    return service.checkClientEditApply(token, id, aduitor, auditorMsg, userId)
}
