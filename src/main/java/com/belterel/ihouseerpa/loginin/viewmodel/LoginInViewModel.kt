/*
 * Keeps the login form state in private mutable flows exposed through asStateIn, and runs
 * send-code, login and sign-up calls on the repository. Setters write raw input, and buttonValid
 * derives the button state from phone validity, code and loginState. A successful sendCode starts
 * a countdown that holds sendCodeLoading in Wait until it reaches zero. loginIn and signUp share
 * loginState, show Success or Fail for 1800 ms, reset to Init and only then return a Result.
 */
package com.belterel.ihouseerpa.loginin.viewmodel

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
import com.belterel.ihouseerpa.loginin.model.Account
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Seconds the resend countdown starts from; startCountDown subtracts one per second.
 */
const val defaultCountDownTime = 60

class LoginInViewModel @Inject constructor(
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

    private val _loginState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val loginState = _loginState.asStateIn(viewModelScope)

    private val _isAgree = MutableStateFlow(false)
    val isAgree = _isAgree.asStateIn(viewModelScope, false)

    /**
     * A getter, so every read maps the current phone flow through Validator.isPhone again instead
     * of returning one stored flow.
     */
    val valueValid: StateFlow<Boolean>
        get() = phone.map { Validator.isPhone(it) }.asStateIn(viewModelScope, false)
    /**
     * Lazy, so it combines the valueValid flow read on first access. Loading wins over validity:
     * valid phone, code "1234" and loginState Loading give 2; the same input with Init gives 1; a
     * blank code gives 0. isAgree plays no part.
     */
    val buttonValid by lazy {
        combine(valueValid, code, loginState) { phone, code, loading ->
            return@combine when {
                loading is LoadingState.Loading -> 2
                phone.not() || code.isBlank() -> 0
                else -> 1
            }
        }
    }

    fun setPhone(value: String) {
        _phone.value = value
    }

    fun setCode(value: String) {
        _code.value = value
    }

    fun setIsAgree(value: Boolean) {
        _isAgree.value = value
    }

    /**
     * The first Wait is set only after the first one-second delay, so sendCode's Success stays
     * visible for that second; after 60 ticks the counter is 0 and the state returns to Init.
     */
    private fun startCountDown() = viewModelScope.launch {
        _countdown.value = defaultCountDownTime
        while (_countdown.value > 0) {
            delay(1.toDuration(DurationUnit.SECONDS))
            _countdown.value -= 1
            _sendCodeLoading.value = LoadingState.Wait
        }
        _sendCodeLoading.value = LoadingState.Init
    }


    /**
     * 发送手机验证码
     */
    suspend fun sendCode(code: String) {
        _sendCodeLoading.value = LoadingState.Loading(message = "发送验证码...")
        val r = repository.sendCode(code)
        if (r.isSuccess) {
            val res = r.getOrThrow()
            // A non-String result becomes null through the safe cast and is handed to default
            // together with the fallback text.
            _sendCodeLoading.value = LoadingState.Success(default(res.result as? String, "发送成功"))
            startCountDown()
        }
        // Runs only when the request failed, since a Result holds either a value or an exception;
        // the call suspends 1800 ms before resetting to Init.
        r.exceptionOrNull()?.let { e ->
            _sendCodeLoading.value = LoadingState.Fail(ErrorMessage(randomId(), "获取验证码失败 ${e.errorDes()}"))
            delay(1800)
            _sendCodeLoading.value = LoadingState.Init
        }
    }


    /**
     * 登录操作
     */
    suspend fun loginIn(): Result<Account> {
        _loginState.value = LoadingState.Loading(message = "登陆中...")
        val r = repository.login(_phone.value, _code.value)
        // Success needs both a successful Result and a non-null Account; anything else takes the
        // failure branch.
        val res = r.getOrNull()?.result as Account?
        if (r.isSuccess && res != null) {
            _loginState.value = LoadingState.Success("登录成功")
            delay(1800)
            _loginState.value = LoadingState.Init
            return Result.success(res)
        } else {
            val err: ErrorMessage = ErrorMessage(randomId(), "登录失败 ${r.exceptionOrNull()?.errorDes()}")
            _loginState.value = LoadingState.Fail(err)
            delay(1800)
            _loginState.value = LoadingState.Init
            return Result.failure(err)
        }
    }

    /**
     * 注册操作
     */
    suspend fun signUp(): Result<Any> {
        // Shares loginState with loginIn, so buttonValid reports 2 during sign-up too.
        _loginState.value = LoadingState.Loading(message = "注册...")
        val r = repository.signUp(_phone.value, _code.value)
        val res = r.getOrNull()?.result as String?
        if (r.isSuccess && res != null) {
            _loginState.value = LoadingState.Success("注册成功")
            delay(1800)
            _loginState.value = LoadingState.Init
            return Result.success(res)
        } else {
            val err: ErrorMessage = ErrorMessage(randomId(), "注册失败 ${r.exceptionOrNull()?.errorDes()}")
            _loginState.value = LoadingState.Fail(err)
            delay(1800)
            _loginState.value = LoadingState.Init
            return Result.failure(err)
        }
    }


}
