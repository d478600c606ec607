/*
 * Holds the form state for recording a client follow-up or a viewing: a note, the follow or
 * viewing choices, and two separate image URL lists (ordinary and feedback) that grow as files
 * upload. addImage sends a file through the repository and, on success, appends the returned URL
 * to the chosen list. saveFollow and saveViewing read this shared Compose state and submit it.
 * Uploads and saves move the single loadingState through Loading, then Success or Fail, and back
 * to Init after a short delay, so the UI shows one transient status.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadImagesState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddFollowAndViewingViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    /**
     * Shared by both saves: saveFollow refuses to run while it is empty, and saveViewing sends it
     * as textRemark.
     */
    var note by mutableStateOf("")
    /**
     * Its uploadedList is joined into the viewing's "imgs" field.
     */
    var uploadImagesState by mutableStateOf(UploadImagesState(emptyList(), null))
    /**
     * Its uploadedList is joined into the viewing's "files" field.
     */
    var uploadFeedbackImagesState by mutableStateOf(UploadImagesState(emptyList(), null))

    /**
     * Only isPrivacy is read here, and only by saveFollow.
     */
    var uploadFollowData by mutableStateOf(UploadFollowData())

    /**
     * saveViewing reads date, isAM and salesAgent from this value.
     */
    var uploadViewingData by mutableStateOf(UploadViewingData())

    var loadingState: LoadingState by mutableStateOf(LoadingState.Init)

    /**
     * Only replaces the held value; no request is made.
     */
    fun uploadFollowData(new: UploadFollowData) {
        uploadFollowData = new
    }

    fun updateNote(new: String) {
        this.note = new
    }

    /**
     * isFeedback picks which of the two image states is updated, both while the upload runs and
     * when it ends.
     */
    fun addImage(
        token: String,
        uri: Uri,
        path: String,
        isFeedback: Boolean
    ) {
        loadingState = LoadingState.Loading("图片上传...")
        // The uri is recorded as uploading before the request starts, so the UI can show the
        // pending image.
        if (isFeedback) {
            uploadFeedbackImagesState = uploadFeedbackImagesState.copy(
                uploadingImage = uri to LoadingState.Loading("图片上传...")
            )
        } else {
            uploadImagesState = uploadImagesState.copy(
                uploadingImage = uri to LoadingState.Loading("图片上传...")
            )
        }
        val file = File(path)
        val params = hashMapOf<String, RequestBody>()
        val parts = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file goes in a multipart part named "file" under its own file name, with two
        // plain-text fields beside it.
        val part = MultipartBody.Part.createFormData(name = "file", file.name, body = parts)
        params["biz"] = "temp".toRequestBody("text/plain".toMediaTypeOrNull())
        params["watermark"] = "false".toRequestBody("text/plain".toMediaTypeOrNull())
        viewModelScope.launch {
            val result = repository.uploadFile(token, part, params)
            // The uploaded URL is taken from the response's message, so a successful call with an
            // empty message still counts as a failure.
            val url = result.getOrNull()?.message.orEmpty()
            // On failure the pending image is cleared and the list is left unchanged. The error
            // shows for 1.8 s before loadingState returns to Init.
            if (result.isFailure || url.isEmpty()) {
                if (isFeedback) {
                    uploadFeedbackImagesState = uploadFeedbackImagesState.copy(uploadingImage = null)
                } else {
                    uploadImagesState = uploadImagesState.copy(uploadingImage = null)
                }
                val errorMessage = ErrorMessage(
                    id = randomId(),
                    des = result.exceptionOrNull().errorDes().default("上传失败")
                )
                loadingState = LoadingState.Fail(errorMessage)
                delay(1800)
                loadingState = LoadingState.Init
                return@launch
            }
            // The URL is appended to the end of the list. plus does not remove duplicates, so
            // uploading the same file twice gives two entries.
            if (isFeedback) {
                uploadFeedbackImagesState = uploadFeedbackImagesState.copy(
                    uploadedList = uploadFeedbackImagesState.uploadedList.plus(url),
                    uploadingImage = null
                )
            } else {
                uploadImagesState = uploadImagesState.copy(
                    uploadedList = uploadImagesState.uploadedList.plus(url),
                    uploadingImage = null
                )
            }
            loadingState = LoadingState.Success("上传成功")
            delay(1000)
            loadingState = LoadingState.Init
        }
    }

    /**
     * Removes every entry equal to url from the local list only; nothing is sent to the server.
     */
    fun deleteImage(url: String) {
        uploadImagesState =
            uploadImagesState.copy(uploadedList = uploadImagesState.uploadedList.filterNot { it == url })
    }

    fun deleteFeedbackImage(url: String) {
        uploadFeedbackImagesState =
            uploadFeedbackImagesState.copy(uploadedList = uploadFeedbackImagesState.uploadedList.filterNot { it == url })
    }

    /**
     * 保存跟进
     */
    suspend fun saveFollow(token: String, clientId: String, userId: String?): Result<Any> {
        // The note is checked before loadingState becomes Loading. addError resets the state in
        // its own coroutine, so the failure returns at once.
        if (note.isEmpty()) {
            val err = ErrorMessage(randomId(), "请输入跟进备注")
            addError(err)
            return Result.failure(err)
        }
        loadingState = LoadingState.Loading("保存中..")
        // Privacy on sends "1", and off sends "2".
        val check = if (uploadFollowData.isPrivacy) "1" else "2"
        val result = repository.submitFollow(token, clientId, userId, check, note)
        if (result.isSuccess) {
            loadingState = LoadingState.Success("保存成功")
            // The suspend call returns only after the one-second success display, so the caller
            // resumes after that pause.
            delay(1000)
            loadingState = LoadingState.Init
            return Result.success("")
        }
        val err = ErrorMessage(
            randomId(), result.exceptionOrNull().errorDes().default("保存失败")
        )
        loadingState = LoadingState.Fail(err)
        delay(1800)
        loadingState = LoadingState.Init
        return Result.failure(err)
    }

    /**
     * 保存带看
     */
    suspend fun saveViewing(
        token: String,
        clientId: String,
        userId: String,
        viewingId: String?
    ): Result<Any> {
        // A null or empty date is rejected before any request is made.
        if (uploadViewingData.date.isNullOrEmpty()) {
            val err = ErrorMessage(randomId(), "选择带看日期")
            addError(err)
            return Result.failure(err)
        }
        loadingState = LoadingState.Loading("保存中..")
        val params = mutableMapOf<String, String>()
        // The chosen date string gets a fixed midnight time appended.
        params["createTime"] = uploadViewingData.date + " 00:00:00"
        params["customerId"] = clientId
        // Morning sends "1", and otherwise "2".
        params["day"] = if (uploadViewingData.isAM) "1" else "2"
        // For example, a list of [a, b] becomes "a,b", and an empty list sends "".
        params["files"] = uploadFeedbackImagesState.uploadedList.joinToString(",")
        params["imgs"] = uploadImagesState.uploadedList.joinToString(",")
        // With no sales agent chosen, an empty string is sent.
        params["proxyId"] = (uploadViewingData.salesAgent?.id).orEmpty()
        params["textRemark"] = note
        params["userId"] = userId
        // The "id" key is added only when viewingId is non-null.
        viewingId?.let {
            params["id"] = it
        }
        val result = repository.submitViewing(token, params)
        if (result.isSuccess) {
            loadingState = LoadingState.Success("保存成功")
            delay(1000)
            loadingState = LoadingState.Init
            return Result.success("")
        }
        val err = ErrorMessage(
            randomId(), result.exceptionOrNull().errorDes().default("保存失败")
        )
        loadingState = LoadingState.Fail(err)
        delay(1800)
        loadingState = LoadingState.Init
        return Result.failure(err)
    }

    /**
     * Shows the error at once and clears it 2 s later without making the caller wait.
     */
    fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            delay(2000)
            loadingState = LoadingState.Init
        }
    }
}
