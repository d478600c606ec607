/*
 * Keeps the fetched project list, the user's selection, a search query and a loading state, each
 * as a flow the UI can observe. getProjects fills the project list and moves the loading state to
 * Wait, or to Fail for 1800 ms before resetting to Init. showProjects filters the list by the
 * debounced query. Selection edits do not depend on that filter.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

@HiltViewModel
class ChooseProjectViewModel  @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    val _selectedProjects = MutableStateFlow<List<ChooseProjectItem>>(emptyList())
    val selectedProjects = _selectedProjects.asStateIn(viewModelScope)

    val _projects = MutableStateFlow<List<ChooseProjectItem>>(emptyList())
    val projects = _projects.asStateIn(viewModelScope)

    val _loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Init)
    val loadingState = _loadingState.asStateIn(viewModelScope)

    var queryText: MutableStateFlow<String> = MutableStateFlow("")


    // Projects whose text contains the (debounced) query
    @FlowPreview
    val showProjects: StateFlow<List<ChooseProjectItem>> by lazy {
        // Items with null text never match. Matching is case-sensitive substring containment, and
        // the filter reruns when the list changes or after the query has been still for 200 ms.
        projects.combine(
            queryText.debounce(200L)
        ) { items, query ->
            items.filter { it.text?.contains(query) ?: false }
        }.asStateIn(viewModelScope, emptyList())
    }


    suspend fun getProjects(token: String?, brokerId: String?, itemName: String? = null) {
        _loadingState.value = LoadingState.LoadingNoShow("获取可用项目")
        val resp = repository.getProjects(token, brokerId, itemName)
        // A failed response and a successful one with no result both give an empty list here, so
        // only isSuccess tells them apart.
        val result = resp.getOrNull()?.result ?: emptyList()
        if (resp.isSuccess) {
            // An empty result keeps the previous project list and suspends the caller for 1800 ms
            // while the failure is shown.
            if (result.isEmpty()) {
                _loadingState.value = LoadingState.Fail(ErrorMessage(randomId(), "暂无对应项目"))
                delay(1800)
                _loadingState.value = LoadingState.Init
            } else {
                _projects.value = result
                _loadingState.value = LoadingState.Wait
            }

        } else {
            _loadingState.value =
                LoadingState.Fail(ErrorMessage(randomId(), "获取项目失败" + resp.exceptionOrNull()?.errorDes()))
            delay(1800)
            _loadingState.value = LoadingState.Init
        }
    }

    /**
     * Removal compares proxyId, so it drops every selected item that shares that id. Adding
     * appends without checking, so selecting an item twice lists it twice.
     */
    fun setSeletedState(item: ChooseProjectItem, isSelected: Boolean) {
        val selected = _selectedProjects.value.mapNotNull { it.proxyId }
        if (selected.contains(item.proxyId.default("")) && !isSelected) {
            _selectedProjects.value = _selectedProjects.value.filter { it.proxyId != item.proxyId }
        } else if (isSelected) {
            _selectedProjects.value = _selectedProjects.value + item
        }
    }

    fun setQuery(text: String) {
        queryText.value = text
    }

    /**
     * Replaces the whole selection and skips the per-item checks in setSeletedState.
     */
    fun setSelectedProjects(new: List<ChooseProjectItem>) {
        _selectedProjects.value = new
    }
}
