/*
 * Keeps the current search key and the paged report list for a search screen. Each getPagingData
 * call stores the key and swaps in a fresh repository stream, cached in viewModelScope, with a new
 * scroll state.
 */
package com.belterel.ihouseerpa.reportsearch.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.belterel.ihouseerpa.repository.repository.ReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ReportSearchViewModel @Inject constructor(private val reportRepository: ReportRepository) :
    ViewModel() {
    val key = MutableStateFlow("")

    /**
     * Stays null until getPagingData is first called.
     */
    var pagingData: MutableStateFlow<ListData?> = MutableStateFlow(null)

    fun getPagingData(token:String,selectType: String,newKey: String) {
        key.value = newKey
        // A new LazyListState sends each new search back to the top of the list, and startData is
        // null, so the first page is always requested.
        pagingData.value = ListData(
            reportRepository.getReportPageStream(token=token,selectType=selectType,key=newKey,startData=null)
                .cachedIn(viewModelScope),
            LazyListState()
        )
    }
}
