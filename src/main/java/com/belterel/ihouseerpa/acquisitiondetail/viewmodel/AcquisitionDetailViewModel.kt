/*
 * Fetches one acquisition's detail through the paging base class and manages its refresh state.
 * Errors set refreshState to a failure, and a coroutine on viewModelScope sets it back to Init
 * 1800 ms later.
 */
package com.belterel.ihouseerpa.acquisitiondetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.util.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AcquisitionDetailViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    BasePagingViewModel<AcquisitionItem, AcquisitionDetailCondition>() {
    /**
     * Both fields start empty, and the value is backed by Compose state, so composables that read
     * it recompose when it is replaced.
     */
    override var queryCondition: AcquisitionDetailCondition by mutableStateOf(
        AcquisitionDetailCondition("", "")
    )

    override suspend fun load(page: Int, pageSize: Int): Result<List<AcquisitionItem>> {
        // The page and pageSize arguments are ignored, so every page request repeats the same
        // token and id lookup.
        return repository.getAcquisitionDetail(queryCondition.token, queryCondition.id)
    }

    fun addError(errorMessage: ErrorMessage) {
        refreshState = LoadingState.Fail(errorMessage)
        // Show the error briefly, then return to the initial state
        viewModelScope.launch {
            delay(1800)
            refreshState = LoadingState.Init
        }
    }
}
