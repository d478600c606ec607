/*
 * Holds the app-wide login account and start-up state, persisted through DataStoreManager and
 * refreshed through IHouseERPRepository. initData loads the consent flag and the JSON account,
 * marks hadInit and picks the start route. Each later account change updates the flow and calls
 * save to re-persist it in viewModelScope. refreshUserInfo reports progress through refreshState
 * and logs out when the token has expired.
 */
package com.belterel.ihouseerpa

import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.di.DataStoreManager
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.loginin.model.Account
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * There is no default, so reading this outside a CompositionLocalProvider throws; MainActivity
 * supplies the activity's view model.
 */
val LocalIHouseERPAppViewModel = compositionLocalOf<IHouseERPAppViewModel> { error("No IHouseERPAppViewModel") }

@HiltViewModel
class IHouseERPAppViewModel @Inject constructor(
    private val dataStore: DataStoreManager,
    val repository: IHouseERPRepository,
) :
    ViewModel() {

    /**
     * Replaced with a new random id by loginUpdateAccount and loginOut, but not by the profile
     * edits.
     */
    var tag = randomId()

    private val _hadInit = MutableStateFlow(false)
    val hadInit = _hadInit.asStateIn(viewModelScope)

    private val _account: MutableStateFlow<Account?> = MutableStateFlow(null)
    val account: StateFlow<Account?> = _account.asStateIn(viewModelScope)

    private val _refreshState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Init)
    val refreshState: StateFlow<LoadingState> = _refreshState.asStateIn(viewModelScope)

    suspend fun initData(): String {
        val agree = dataStore.getIsAgreeToUse.firstOrNull() ?: false
        val accountStr = dataStore.getAccount.firstOrNull() ?: ""
        // With nothing stored, Gson turns the empty string into null, which leaves the user logged
        // out.
        _account.value = Gson().fromJson(accountStr, Account::class.java)

        _hadInit.value = true

        // A missing consent flag counts as not agreed, so the privacy policy route comes first.
        return if (agree) "main" else "privacyPolicy"
    }

    fun updatePhone(new: String) {
        _account.value = _account.value?.copy(phone = new)
        save()
    }

    fun updateName(new: String) {
        _account.value = _account.value?.copy(realName = new)
        save()
    }

    fun updateAccount(new: Account) {
        _account.value = new
        save()
    }

    fun loginUpdateAccount(new: Account) {
        _account.value = new
        tag = randomId()
        save()
    }

    fun updateIsAgree(new: Boolean) {
        viewModelScope.launch {
            dataStore.setIsAgreeToUse(new)
        }
    }

    fun loginOut() {
        _account.value = null
        tag = randomId()
        save()
    }

    /**
     * The account is read when the coroutine runs and written as JSON; after logout Gson writes
     * "null", which initData reads back as null.
     */
    private fun save() {
        viewModelScope.launch {
            val accountStr = Gson().toJson(_account.value)
            dataStore.setAccount(accountStr)
        }
    }

    fun refreshUserInfo(): Job = viewModelScope.launch {
        // Without a token there is nothing to refresh, and refreshState is left unchanged.
        if (_account.value?.userToken == null) {
            return@launch
        }

        _refreshState.value = LoadingState.Loading("请求最新用户数据中...")
        val result = repository.refreshUserInfo(_account.value?.userToken ?: "")
        val newAccount = result.getOrNull()?.result
        if (result.isSuccess && newAccount != null) {
            _refreshState.value = LoadingState.Success("刷新成功")
            // Success is published before the new account is stored, and updateAccount also
            // persists the new account.
            updateAccount(newAccount)
        } else {
            // 令牌过期时退出登录
            if (result.exceptionOrNull()?.errorDes() == "效验令牌token过期！") {
                loginOut()
            }
            _refreshState.value =
                LoadingState.Fail(ErrorMessage(id = randomId(), des = "请求最新用户数据失败 ${result.exceptionOrNull()?.errorDes()}"))
        }
    }

}
