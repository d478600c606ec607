/*
 * Validates a client record held in Compose state, has the repository check it, then saves it,
 * driving one loadingState that the UI observes. checkClient runs checkData, calls
 * repository.checkClient, and either saves at once through saveOrEdit or, on code 600, shows an
 * Action state whose confirm button runs saveOrEdit. Each Fail and Success state returns to Init
 * after 1800 ms, so the UI only sees short-lived messages.
 */
package com.belterel.ihouseerpa.createclient.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.Validator
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * client starts null and must be filled in before checkClient is called; loadingState is the
 * single channel for all prompts.
 */
class CreateClientViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : ViewModel() {

    // 客户信息
    var client by mutableStateOf<ClientDetail.Item?>(null)

    // 加载状态
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    /**
     * 错误提示
     */
    fun addError(errorMessage: ErrorMessage) {
        // Each call launches its own reset, so after two quick errors the first reset to fire
        // clears whichever message is showing.
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            delay(1800)
            loadingState = LoadingState.Init
        }
    }

    /**
     * 检查和保存客户信息
     */
    fun checkClient(
        token: String,
        userId: String,
        isEdit: Boolean,
        oldPhone: String?,
        onSuccess: () -> Unit
    ) {
        // A local validation failure shows its own error and returns before the Loading state is
        // set or any network call is made.
        if (!checkData(isEdit, oldPhone)) return
        loadingState = LoadingState.Loading("正在提交信息...")
        viewModelScope.launch {
            val checkResult =
                repository.checkClient(
                    key = token,
                    userId = userId,
                    id = client?.id,
                    name = client?.name ?: "",
                    phone = client?.phone ?: ""
                )
            // A failed check shows its error for 1800 ms and ends without saving or calling
            // onSuccess.
            if (checkResult.isFailure) {
                val error = ErrorMessage(
                    id = randomId(),
                    des = checkResult.exceptionOrNull().errorDes.default_("保存失败")
                )
                loadingState = LoadingState.Fail(error)
                delay(1800)
                loadingState = LoadingState.Init
                return@launch
            }
            val result = checkResult.getOrNull()
            // Code 600 hands the decision to the user: dismiss returns to Init, and the action
            // saves, calling onSuccess only if the save succeeded.
            if (result?.code == 600) {
                // 提示是否继续添加
                loadingState = LoadingState.Action(
                    message = result?.message.default_("是否继续添加?"),
                    actionText = "继续",
                    dismiss = { loadingState = LoadingState.Init },
                    onAction = {
                        viewModelScope.launch {
                            val saveResult = saveOrEdit(token, isEdit, oldPhone)
                            if (saveResult.isSuccess) {
                                onSuccess.invoke()
                            }
                        }
                    }
                )
                return@launch
            }
            val saveResult = saveOrEdit(token, isEdit, oldPhone)
            if (saveResult.isSuccess) {
                onSuccess.invoke()
            }
        }
    }

    /**
     * 保存或编辑客户信息
     */
    suspend fun saveOrEdit(token: String, isEdit: Boolean, oldPhone: String?): Result<Int> {
        val gson = Gson()
        // When editing with a blank or unchanged phone, phone is set to null; Gson leaves out null
        // fields by default, so no phone key is submitted.
        val json = if (isEdit) {
            // 手机号为空或未修改时不提交手机号
            if (client?.phone.isNullOrEmpty() || client?.phone == oldPhone) gson.toJson(client?.copy(phone = null))
            else gson.toJson(client)
        } else gson.toJson(client)
        // The JSON round trip gives a field-name map; a null client serializes to "null", parses
        // back to null and returns failure without changing loadingState.
        val map =
            gson.fromJson<Map<*, *>>(json ?: "", Map::class.java)?.toMutableMap()?.filterNot {
                it.key == "editPermission" || it.key == "lookPermission"
            } ?: return Result.failure(Throwable("请完善数据"))
        loadingState = LoadingState.Loading("正在提交信息...")
        val saveResult = repository.saveOrEidtClient(key = token, map = map)
        if (saveResult.isFailure) {
            val error = ErrorMessage(
                id = randomId(),
                des = saveResult.exceptionOrNull()
                    .errorDes.default_("保存失败")
            )
            loadingState = LoadingState.Fail(error)
            delay(1800)
            loadingState = LoadingState.Init
            return Result.failure(error)
        } else {
            // The success message stays for 1800 ms before this returns, so onSuccess runs only
            // after it clears.
            loadingState = LoadingState.Success("保存成功...")
            delay(1800)
            loadingState = LoadingState.Init
            return Result.success(0)
        }
    }

    /**
     * 检查客户数据
     */
    fun checkData(isEdit: Boolean, oldPhone: String?): Boolean {
        // Checks run in this order and stop at the first failure, which addError shows.
        if (client?.name.isNullOrEmpty()) {
            addError(ErrorMessage(randomId(), "请输入姓名"))
            return false
        }
        val phone = client?.phone
        // On edit the phone is validated only if it was entered and differs from oldPhone; on
        // create it must always pass Validator.isPhone, so a null phone is checked as an empty
        // string.
        if (isEdit) {
            if (!phone.isNullOrEmpty() && phone != oldPhone) {
                if (!Validator.isPhone(phone ?: "")) {
                    addError(ErrorMessage(randomId(), "请输入正确手机号"))
                    return false
                }
            }
        } else {
            if (!Validator.isPhone(phone ?: "")) {
                addError(ErrorMessage(randomId(), "请输入正确手机号"))
                return false
            }
        }
        if (client?.userId.isNullOrEmpty()) {
            addError(ErrorMessage(randomId(), "请选择严选顾问"))
            return false
        }
        if (client?.source.isNullOrEmpty()) {
            addError(ErrorMessage(randomId(), "请选择客户来源"))
            return false
        }
        // Each range is checked only when its end parses as a number, and a missing or non-numeric
        // start counts as 0.0. Example: start "120" with end "100" fails, start "abc" with end
        // "100" passes as 0.0 ≤ 100, and end "" skips the check.
        val totalpriceEnd = client?.totalpriceEnd?.toDoubleOrNull()
        if (totalpriceEnd != null) {
            val totalpriceStart = client?.totalpriceStart?.toDoubleOrNull() ?: 0.0
            if (totalpriceStart > totalpriceEnd) {
                addError(ErrorMessage(randomId(), "最低总价不得大于最高总价"))
                return false
            }
        }
        val acreageEnd = client?.acreageEnd?.toDoubleOrNull()
        if (acreageEnd != null) {
            val acreageStart = client?.acreageStart?.toDoubleOrNull() ?: 0.0
            if (acreageStart > acreageEnd) {
                addError(ErrorMessage(randomId(), "最低需求面接不得大于最高需求面积"))
                return false
            }
        }
        val floorEnd = client?.floorEnd?.toDoubleOrNull()
        if (floorEnd != null) {
            val floorStart = client?.floorStart?.toDoubleOrNull() ?: 0.0
            if (floorStart > floorEnd) {
                addError(ErrorMessage(randomId(), "最低需求楼层不得大于最高需求楼层"))
                return false
            }
        }
        return true
    }

}
