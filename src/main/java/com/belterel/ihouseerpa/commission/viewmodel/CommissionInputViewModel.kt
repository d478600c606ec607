/*
 * Keeps the commission amount typed by the user, filters each edit, and saves the amount through
 * the repository. While saving, it publishes loading, success and failure states for the UI.
 * saveCommission sends amount exactly as setHouseAmount last accepted it. After either outcome,
 * loadingState goes back to Init after a 1.8 second pause.
 */
package com.belterel.ihouseerpa.commission.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.delay

class CommissionInputViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : ViewModel() {

    //委佣金额
    var amount by mutableStateOf("")

    fun setHouseAmount(new: String) {
        if (new.isEmpty()) {
            amount = new
        } else {
            // Non-numeric text makes toBigDecimalOrNull return null, so that edit is dropped and
            // amount keeps its old value; for example, "12a" is ignored.
            new.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.let {
                // at most two decimal places are accepted
                if ((new.split(".").getOrNull(1)?.length ?: 0) > 2) {
                    return
                }
                // A zero value such as "0" or "0.00" clears the field; otherwise the raw text is
                // kept rather than the scaled value, so "1.5" stays "1.5".
                amount = if (it.toDouble() == 0.0) "" else new
            }
        }
    }

    //加载状态管理
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    suspend fun saveCommission(
        token: String,
        id: String,
        isAddCommission: Boolean
    ): Result<Any> {
        loadingState = LoadingState.Loading("保存中...")
        val result = repository.saveCommission(
            token = token,
            id = id,
            amount = amount,
            commissionType = if (isAddCommission) "2" else "1"
        )
        if (result.isSuccess) {
            loadingState = LoadingState.Success("保存成功")
            // The success message stays visible for 1800 ms before the reset, and the caller only
            // resumes after the reset.
            delay(1800)
            loadingState = LoadingState.Init
            return Result.success("")
        }
        // The failure description, with a fixed fallback text, goes into an ErrorMessage with a
        // fresh id, which is both shown through loadingState and returned as the failure.
        val error = ErrorMessage(
            id = randomId(),
            des = errorDes(result.exceptionOrNull()).default("保存失败")
        )
        loadingState = LoadingState.Fail(error)
        delay(1800)
        loadingState = LoadingState.Init
        return Result.failure(error)
    }
}
