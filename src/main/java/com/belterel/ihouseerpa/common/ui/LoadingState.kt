/*
 * Marks loading progress as Initializing, then Loading with progress, then Finished.
 */
package com.belterel.ihouseerpa.common.ui

sealed class LoadingState {
    object Initializing     : LoadingState()
    data class Loading(val progress: Float): LoadingState()
    object Finished         : LoadingState()
}
