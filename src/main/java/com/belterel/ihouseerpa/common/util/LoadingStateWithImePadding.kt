/*
 * Pairs a loading state with an IME padding flag, delegating visibility to isShow().
 */
package com.belterel.ihouseerpa.common.util

data class LoadingStateWithImePadding(
    val loadingState: LoadingState = LoadingState.Init,
    val isImePadding: Boolean = true
) {
    fun isShow(): Boolean = loadingState.isShow()
}
