/*
 * Supplies pages of shared clients to the base paging view model. Each load call reads the current
 * query condition and passes its token, search text and share flag to the repository, together
 * with the requested page.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import javax.inject.Inject

open class ShareClientViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    BasePagingViewModel<ShareClientItem, ShareClientQueryCondition>() {

    /**
     * Held in Compose state, so UI that reads it recomposes when a new condition is assigned.
     */
    override var queryCondition by mutableStateOf(ShareClientQueryCondition())

    override suspend fun load(page: Int, pageSize: Int): Result<List<ShareClientItem>> {
        // The repository's Result is returned unchanged, so a failure reaches the base class as
        // is.
        return repository.getShareClientList(
            queryCondition.token,
            page,
            pageSize,
            queryCondition.queryString,
            queryCondition.shareFlag,
        )
    }
}
