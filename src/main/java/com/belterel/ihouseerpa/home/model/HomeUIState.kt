/*
 * Home screen state: the current loading state plus the last fetched home data.
 */
package com.belterel.ihouseerpa.home.model

import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.home.data.HomeDataItem

data class HomeUIState(var loadingState: LoadingState = LoadingState.Init,
                       var homeDataItem:HomeDataItem? = null)
