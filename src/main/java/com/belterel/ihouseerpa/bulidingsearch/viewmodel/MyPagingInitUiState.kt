/*
 * Lists the states of a paged list's first load: not started, loading, failed with an error,
 * empty, or holding data.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel

import com.belterel.ihouseerpa.common.data.ErrorMessage

sealed interface MyPagingInitUiState {
    object Init : MyPagingInitUiState
    object Empty : MyPagingInitUiState
    object FirstLoading : MyPagingInitUiState
    data class FirstLoadError(val error: ErrorMessage) : MyPagingInitUiState
    object HadDate : MyPagingInitUiState
}
