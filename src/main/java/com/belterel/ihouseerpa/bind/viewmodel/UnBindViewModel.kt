/*
 * Runs the unbind request for the current token through the repository and reports progress on
 * bindState, exposed read-only via asStateIn.
 */
package com.belterel.ihouseerpa.bind.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class UnBindViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    private val _bindState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val bindState = _bindState.asStateIn(viewModelScope)

    /**
     * Sets Loading, then Success or Fail, and after 1800 ms returns to Init before handing back
     * the Result, so the caller stays suspended about 1.8 s beyond the network call either way.
     */
    suspend fun unBindOrganization(token: String): Result<Any> {
        _bindState.value = LoadingState.Loading("解除绑定中...")
        val result = repository.unBindOrganization(token)
        return if (result.isSuccess) {
            _bindState.value = LoadingState.Success("解除绑定成功")
            delay(1800)
            _bindState.value = LoadingState.Init
            Result.success("")
        } else {
            // The failure message appends errorDes of the repository exception, and the same
            // ErrorMessage becomes the Result's failure.
            val error = ErrorMessage(randomId(), "解除绑定失败...${result.exceptionOrNull()?.errorDes()}")
            _bindState.value = LoadingState.Fail(error)
            delay(1800)
            _bindState.value = LoadingState.Init
            Result.failure(error)
        }
    }
}
