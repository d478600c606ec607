/*
 * Sealed state a screen can be in: Init and Loading carry text, Fail and Empty carry an error.
 */
package com.belterel.ihouseerpa.common.util

import com.belterel.ihouseerpa.common.data.ErrorMessage

sealed interface CommonUIState<out T> {
    data class Init<out T>(val message: String) : CommonUIState<T>
    data class Loading<out T>(val message: String) : CommonUIState<T>
    /**
     * T : Any bars null data.
     */
    data class Success<out T : Any>(val data: T) : CommonUIState<T>
    data class Fail<out T>(val error: ErrorMessage) : CommonUIState<T>
    data class Empty<out T>(val error: ErrorMessage? = null) : CommonUIState<T>
}
