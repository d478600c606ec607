/*
 * Holds Compose-observable state for a bind-check detail screen and drives it through the
 * repository. getData starts its own coroutine and moves data from Loading to Success or Fail.
 * unBind and toCheckBind are suspend functions the caller runs in a coroutine, and both share
 * loadingState. Each sets Loading, calls the repository, shows Success or Fail for 1800 ms, resets
 * to Init and then returns a Result.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.CommonUIState
import com.belterel.ihouseerpa.common.util.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindCheckDetailViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    ViewModel() {
    var data: CommonUIState<BindCheck> by mutableStateOf(CommonUIState.Init(""))

    var loadingState: LoadingState by mutableStateOf(LoadingState.Init)

    /**
     * Loading is set before the launch so the UI switches at once; repeated calls start parallel
     * jobs and the last to finish sets data.
     */
    fun getData(token: String, id: String) {
        data = CommonUIState.Loading("获取中...")
        viewModelScope.launch {
            val res = repository.getBindCheckInfo(token, id)

            // A successful call carrying a null value is treated as a failure.
            if (res.isSuccess && res.getOrNull() != null)
                data = CommonUIState.Success(res.getOrNull()!!)
            else
                data = CommonUIState.Fail(
                    ErrorMessage(
                        randomId(),
                        res.exceptionOrNull().errorDes() default_ "获取失败"
                    )
                )
        }
    }

    /**
     * The caller gets the Result only after the 1800 ms message has been cleared, so the whole
     * call lasts about the request plus 1.8 s.
     */
    suspend fun unBind(token: String, id: String): Result<Any> {
        loadingState = LoadingState.Loading("解绑中...")
        val res = repository.unBind(token, id)
        if (!res.isSuccess || res.getOrNull() == null) {
            val error = ErrorMessage(
                randomId(),
                res.exceptionOrNull().errorDes() default_ "解绑失败"
            )
            loadingState = LoadingState.Fail(error)
            delay(1800)
            loadingState = LoadingState.Init
            // ErrorMessage is passed to Result.failure, so it must be a Throwable.
            return Result.failure(error)

        } else {
            loadingState = LoadingState.Success("解绑成功")
            delay(1800)
            loadingState = LoadingState.Init
            return Result.success("解绑成功")
        }
    }

    suspend fun toCheckBind(token: String, id: String, message: String, status: String): Result<Any> {
        // Any status other than "1" is labelled as a rejection; status itself reaches the
        // repository unchanged.
        val act = if (status == "1") "通过" else "驳回"
        loadingState = LoadingState.Loading("$act...")
        val res = repository.toCheckBind(token, id, message, status)
        if (!res.isSuccess || res.getOrNull() == null) {
            val error = ErrorMessage(
                randomId(),
                res.exceptionOrNull().errorDes() default_ "操作失败"
            )
            loadingState = LoadingState.Fail(error)
            delay(1800)
            loadingState = LoadingState.Init
            return Result.failure(error)

        } else {
            loadingState = LoadingState.Success("操作成功")
            delay(1800)
            loadingState = LoadingState.Init
            return Result.success("操作成功")
        }
    }
}
