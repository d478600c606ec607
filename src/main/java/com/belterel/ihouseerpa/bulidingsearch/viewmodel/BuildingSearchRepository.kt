/*
 * Fetches one page of buildings matching a key through the common service and reports the outcome
 * as a Kotlin Result instead of throwing.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel

import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.home.data.NewHouseItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildingSearchRepository(val service: TheCommonService) {
    suspend fun getBuildings(
        token: String,
        key: String,
        page: Int,
        pageSize: Int
    ): Result<List<NewHouseItem>> {
        return try {
            // Moves the service call onto the IO dispatcher, so the suspending caller's thread is
            // not blocked.
            withContext(Dispatchers.IO) {
                val response = service.getBuildingList(token, key, page, pageSize)
                // Success needs both filterSuccess and a non-null result; otherwise the response
                // message becomes the failure.
                if (response.filterSuccess() && response.result != null) {
                    Result.success(response.result)
                } else {
                    Result.failure(Throwable(response.message))
                }
            }
        } catch (e: Exception) {
            // Exceptions raised by the call become failures rather than propagating to the caller.
            Result.failure(e)
        }
    }
}
