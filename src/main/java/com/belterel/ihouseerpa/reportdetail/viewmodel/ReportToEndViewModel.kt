/*
 * Runs two report actions through the repository: ending a report's follow-up, and sending a check
 * result for a report. Both suspend methods drive one Compose-observed loadingState the same way.
 * They set Loading before the repository call, then Success or Fail, hold that state for 1800 ms,
 * reset it to Init, and return a Result whose failure carries an ErrorMessage. Both methods write
 * the same loadingState, so if two calls overlap, whichever writes last wins.
 */
package com.belterel.ihouseerpa.reportdetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportToEndViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    /**
     * After a call completes, both methods return this to Init once the result state has shown for
     * 1800 ms.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    suspend fun toEndReportDetail(token: String, id: String, text: String): Result<Any?> {
        loadingState = LoadingState.Loading("终止跟进中...")

        val result = repository.toEndReport(token, id, text, "2")
        return if (result.isSuccess) {
            loadingState = LoadingState.Success(message = "跟进已经终止")
            delay(1800)
            loadingState = LoadingState.Init
            Result.success("")
        } else {
            // Uses errorDes's description of the exception when there is one, and otherwise falls
            // back to the fixed failure text through default.
            val err = ErrorMessage(randomId(), errorDes(result.exceptionOrNull()).default("终止设置失败"))
            loadingState = LoadingState.Fail(error = err)
            delay(1800)
            loadingState = LoadingState.Init
            Result.failure(err)
        }
    }

    suspend fun toRejectReport(
        token: String, id: String,
        message: String,
        status: String
    ): Result<Any?> {
        // A status of "1" selects the approval wording here and in the later messages; any other
        // status uses the reject wording.
        loadingState = LoadingState.Loading(if (status == "1") "审核中..." else "驳回中...")

        // Builds the JSON body from the three fields. For example, id "7", message "ok" and status
        // "1" become {"id":"7","message":"ok","status":"1"}.
        val content = Gson().toJson(
            mapOf(
                "id" to id,
                "message" to message,
                "status" to status
            )
        )

        val requestBody = content.toRequestBody("application/json".toMediaTypeOrNull())
        val result = repository.checkReport(token, requestBody)
        return if (result.isSuccess) {
            loadingState = LoadingState.Success(message = if (status == "1") "已通过" else "已驳回")
            delay(1800)
            loadingState = LoadingState.Init
            Result.success("")
        } else {
            val err = ErrorMessage(
                randomId(),
                errorDes(result.exceptionOrNull()).default(if (status == "1") "审核失败" else "驳回失败"))
            loadingState = LoadingState.Fail(error = err)
            delay(1800)
            loadingState = LoadingState.Init
            Result.failure(err)
        }
    }
}
