/*
 * Runs an identity check through the repository with a token, name and ID number, and mirrors its
 * progress in a StateFlow: Loading before the call, then Success or Fail once it returns. The
 * suspend result and the flow carry the same outcome, so callers can await the call or observe the
 * state.
 */
package com.belterel.ihouseerpa.baiduai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VerifyUpdateViewModel @Inject constructor(val repository: IHouseERPRepository) : ViewModel() {

    private val _toAuthenticateState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Init)
    /**
     * This is the read-only view, shared in viewModelScope, and it stays at LoadingState.Init
     * until toAuthenticate first runs.
     */
    val toAuthenticateState: StateFlow<LoadingState> = _toAuthenticateState.asStateIn(viewModelScope)

    suspend fun toAuthenticate(token: String, name: String, idNumber: String): Result<Any> {
        _toAuthenticateState.value = LoadingState.Loading("认证中...")
        val result = repository.toAuthenticate(token, name, idNumber)
        return if (result.isSuccess) {
            _toAuthenticateState.value = LoadingState.Success("认证成功")
            // The repository result itself is wrapped as the success value
            Result.success(result)
        } else {
            // If exceptionOrNull gives null, the ?. chain yields null and the template prints
            // "null". Each ErrorMessage gets a fresh randomId, and the same object becomes both
            // the Fail state and the returned failure.
            ErrorMessage(randomId(), "认证失败 ${result.exceptionOrNull()?.errorDes()}").let {
                _toAuthenticateState.value = LoadingState.Fail(it)
                Result.failure(it)
            }
        }
    }
}
