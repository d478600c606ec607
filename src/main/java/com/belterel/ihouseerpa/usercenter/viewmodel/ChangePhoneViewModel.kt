/*
 * Backs a change-phone screen with state flows for the typed phone and code, the send-code status
 * with its resend countdown, and the change request status. sendCode asks the repository for a
 * code and, on success, starts a one-second countdown. change submits the current phone and code.
 * buttonValid combines phone validity, the code and the change status into a single button state.
 * Both sendCode and change show a result status for 1800 ms and then return to Init.
 */
package com.belterel.ihouseerpa.usercenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.Validator
import com.belterel.ihouseerpa.loginin.viewmodel.defaultCountDownTime
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChangePhoneViewModel @Inject constructor(
    val repository: IHouseERPRepository,
) : ViewModel() {

    private val _phone = MutableStateFlow("")
    val phone = _phone.asStateIn(viewModelScope)

    private val _code = MutableStateFlow("")
    val code = _code.asStateIn(viewModelScope)

    private val _countdown = MutableStateFlow(defaultCountDownTime)
    val countdown = _countdown.asStateIn(viewModelScope)

    private val _sendCodeLoading = MutableStateFlow<LoadingState>(LoadingState.Init)
    val sendCodeLoading = _sendCodeLoading.asStateIn(viewModelScope)

    fun setPhone(value: String) {
        _phone.value = value
    }

    fun setCode(value: String) {
        _code.value = value
    }

    /**
     * The countdown restarts from defaultCountDownTime and loses one each second, keeping the
     * status at Wait. When it reaches zero, the status goes back to Init.
     */
    private fun startCountDown(): Job = viewModelScope.launch {
        _countdown.value = defaultCountDownTime
        while (_countdown.value > 0) {
            delay(1.seconds)
            _countdown.value--
            _sendCodeLoading.value = LoadingState.Wait
        }
        _sendCodeLoading.value = LoadingState.Init
    }

    /**
     * The caller stays suspended until the request finishes. On failure it also waits through the
     * 1800 ms display.
     */
    suspend fun sendCode(code: String) {
        _sendCodeLoading.value = LoadingState.Loading("发送验证码...")
        val result = repository.sendCode(code)
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // The server's result is used as the success text only when it is a String. Otherwise
            // it goes through default with the fixed text.
            _sendCodeLoading.value = LoadingState.Success((data.result as? String).default("发送成功"))
            startCountDown()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            _sendCodeLoading.value =
                LoadingState.Fail(ErrorMessage(randomId(), "获取验证码失败 ${error.errorDes()}"))
            delay(1800)
            _sendCodeLoading.value = LoadingState.Init
        }
    }

    private val _changeState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val changeState = _changeState.asStateIn(viewModelScope)

    /**
     * Validator.isPhone is applied to each phone value. The flow reads false until the first value
     * is mapped.
     */
    val valueValid: StateFlow<Boolean>
        get() = phone
            .map { Validator.isPhone(it) }
            .asStateIn(viewModelScope, false)

    // 0: disabled, 1: enabled, 2: request in progress
    val buttonValid: Flow<Int> by lazy {
        combine(valueValid, code, changeState) { phoneValid, codeValue, state ->
            when {
                // Loading is checked first, so an in-flight request shows 2 even when the phone is
                // invalid.
                state is LoadingState.Loading -> 2
                phoneValid.not() || codeValue.isBlank() -> 0
                else -> 1
            }
        }
    }

    suspend fun change(token: String): Result<String> {
        _changeState.value = LoadingState.Loading("更改中...")
        // The phone is read before the request, and this value is what a successful result
        // carries.
        val result = _phone.value
        val r = repository.changePhone(token, _phone.value, _code.value)
        return if (r.isSuccess) {
            _changeState.value = LoadingState.Success("更改成功")
            // The caller only gets its Result after the status has shown for 1800 ms and been
            // reset to Init.
            delay(1800)
            _changeState.value = LoadingState.Init
            Result.success(result)
        } else {
            val msg = ErrorMessage(randomId(), "登录失败 ${r.exceptionOrNull()?.errorDes()}")
            _changeState.value = LoadingState.Fail(msg)
            delay(1800)
            _changeState.value = LoadingState.Init
            // The same ErrorMessage that is shown in the Fail state is returned as the failure.
            Result.failure(msg)
        }
    }
}
