/*
 * Models the states of a loading indicator as one sealed set: message states, error states, hidden
 * variants of each, idle Init and Wait, and an Action state that carries callbacks.
 */
package com.belterel.ihouseerpa.common.util

import com.belterel.ihouseerpa.common.data.ErrorMessage

sealed interface LoadingState {
    object Init : LoadingState

    data class Loading(val message: String) : LoadingState

    data class Success(val message: String) : LoadingState

    data class Fail(val error: ErrorMessage) : LoadingState

    // Same as Loading, but isShow() treats it as hidden
    data class LoadingNoShow(val message: String) : LoadingState

    data class FailNoShow(val error: ErrorMessage) : LoadingState

    data class SuccessNoShow(val message: String) : LoadingState

    object Wait : LoadingState

    /**
     * The only state with callbacks; onAction is required, while dismiss may be null.
     */
    data class Action(
        val message: String,
        val actionText: String,
        val dismiss: (() -> Unit)? = null,
        val onAction: () -> Unit
    ) : LoadingState

}
