/*
 * Holds the state of a remodel report detail screen and sends its edits to the repository. load
 * fetches the report detail and its node state info in parallel, attaches the node info to the
 * detail, and hands the paging base a one-item list. Five form states are changed through the
 * update functions and then posted by matching set functions. Each set function checks its
 * required fields in order, builds a JSON body of mainId, nodeId, processId and a dataListVos list
 * of codeKey/value pairs, and calls saveReportNodeInfo. Every request moves the shared
 * loadingState through Loading to Success or Fail, holds it for a pause, then sets it back to
 * Init.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.QueryCondition
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ext.message
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadImagesState
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The paging base calls load with RemodelReportDetail items and QueryCondition filters, while
 * screen code calls the update, set and image functions directly. Each Compose state field is
 * given a whole new value rather than being changed in place, so that readers see every change.
 */
class RemodelReportDetailViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : BasePagingViewModel<RemodelReportDetail, QueryCondition>() {

    /**
     * A plain field rather than Compose state, so writing it does not by itself trigger
     * recomposition.
     */
    var waitToRefresh = false

    /**
     * Shared by every request here and by addError. Whichever writes last decides what is shown,
     * and each writer sets it back to Init after its own pause.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    // 业务跟单人员
    var merchandiserData: MerchandiserData by
    mutableStateOf(value = MerchandiserData())

    // 设计师跟单人员
    var designerData by mutableStateOf(value = DesignerData())

    // 定金登记
    var depositData by mutableStateOf(value = DepositData())

    // 签订合同
    var contractData by mutableStateOf(value = ContractData())

    // 前期款登记
    var balanceData by mutableStateOf(value = BalanceData())

    /**
     * Text for setInvalid, which refuses to send anything while this is empty.
     */
    var invalidRemark by mutableStateOf("")
    /**
     * Holds the uploaded URLs and at most one image that is still uploading, paired with its own
     * loading state. addImage, deleteImage and clearAllImage each replace the whole value.
     */
    var uploadImagesState by mutableStateOf(value = UploadImagesState(emptyList(), null))
    /**
     * load reads token and id from here each time it runs, so this must be set before the paging
     * base asks for data.
     */
    override var queryCondition by mutableStateOf(value = QueryCondition())

    /**
     * Returns a list of one item whatever page and pageSize are, because the screen shows a single
     * report through the paging machinery.
     */
    override suspend fun load(
        page: Int,
        pageSize: Int
    ): Result<List<RemodelReportDetail>> {
        // Both requests are started before either one is awaited, so they run at the same time.
        // They are launched in viewModelScope, which ties them to this ViewModel's lifetime.
        val detailDef = viewModelScope.async {
            repository.getRemodelReportDetail(
                token = queryCondition.token,
                id = queryCondition.id
            )
        }
        val nodeStateInfoDef = viewModelScope.async {
            repository.getRemodelReportNodeInfo(
                token = queryCondition.token,
                id = queryCondition.id
            )
        }
        // Both results are awaited before either is checked, so a quick failure of one still waits
        // for the other to finish.
        val defResult = detailDef.await()
        val nodeStateInfoResult = nodeStateInfoDef.await()
        val data = defResult.getOrNull()?.result
        // Success needs both calls to succeed and a non-null detail result. The node info itself
        // may still be null, and it is then stored on the detail as null.
        return if (defResult.isSuccess && nodeStateInfoResult.isSuccess && data != null) {
            // The node info is read with get("data") from the second call's result.
            val nodeStateInfo = nodeStateInfoResult.getOrNull()?.result?.get("data")
            // configureData runs on the node info before it is attached, and configureState runs
            // on the detail afterwards, so the detail is configured with the prepared node info
            // already in place.
            nodeStateInfo?.configureData()
            data.nodeStateInfo = nodeStateInfo
            data.configureState()
            Result.success(value = listOf(data))
        } else {
            // A message is appended for each failed request, the node message on a new line, so a
            // double failure reports both in one ErrorMessage.
            var errorDes = ""
            if (defResult.isFailure) {
                errorDes += "获取报备详情失败${default(
                    text = defResult.exceptionOrNull()?.errorDes()
                )}"
            }
            if (nodeStateInfoResult.isFailure) {
                errorDes += "\n获取节点信息失败${default(
                    text = nodeStateInfoResult.exceptionOrNull()
                        ?.errorDes()
                )}"
            }
            // The combined text is wrapped in an ErrorMessage with a fresh randomId, which the
            // paging base receives as the failure.
            Result.failure(
                exception = ErrorMessage(randomId(), des = errorDes)
            )
        }
    }

    /**
     * 业务跟单人员姓名
     */
    fun updateMerchandiserDataName(new: String) {
        // Each name, address or remark update assigns a copy with one field changed, so Compose
        // sees a new value and the other two fields keep their text.
        merchandiserData = merchandiserData.copy(gd_user_name = new)
    }

    /**
     * 业务跟单人员地址
     */
    fun updateMerchandiserDataAddress(new: String) {
        merchandiserData = merchandiserData.copy(gd_address = new)
    }

    /**
     * 业务跟单人员remark
     */
    fun updateMerchandiserDataRemark(new: String) {
        merchandiserData = merchandiserData.copy(gd_user_remark = new)
    }

    /**
     * 设计师姓名
     */
    fun updateDesignerDataName(new: String) {
        // Same copy-and-assign pattern as the merchandiser updates, for the designer fields.
        designerData = designerData.copy(sjsgd_user_name = new)
    }

    /**
     * 设计师地址
     */
    fun updateDesignerDataAddress(new: String) {
        designerData = designerData.copy(sjsgd_address = new)
    }

    /**
     * 设计师remark
     */
    fun updateDesignerDataRemark(new: String) {
        designerData = designerData.copy(sjsgd_user_remark = new)
    }

    /**
     * 定金登记
     */
    fun updateDepositData(new: DepositData) {
        // Replaces the whole object. The caller builds the new value, so every field must already
        // be filled in by then.
        depositData = new
    }

    /**
     * 签订合同
     */
    fun updateContractData(new: ContractData) {
        contractData = new
    }

    /**
     * 结算登记
     */
    fun updateBalanceData(new: BalanceData) {
        balanceData = new
    }

    /**
     * Only the name is required, and address and remark are sent after passing through default.
     * The call suspends through the 1800 ms status pause, so the caller gets its Result only once
     * loadingState is back at Init.
     */
    suspend fun setMerchandiser(
        token: String,
        mainId: String,
        nodeId: String,
        processId: String,
    ): Result<Any?> {
        // If the name is missing, nothing is sent. addError shows the prompt without suspending,
        // and the failure returns at once.
        return if (merchandiserData.gd_user_name.isNullOrEmpty()) {
            val errorMessage = ErrorMessage(randomId(), des = "请输入业务跟单人员！")
            addError(errorMessage)
            Result.failure(errorMessage)
        } else {
            val map = mutableMapOf<String, Any>(
                "mainId" to mainId,
                "nodeId" to nodeId,
                "processId" to processId
            )
            // Each form field goes out as a codeKey/value pair. The codeKey strings are the same
            // as the MerchandiserData property names.
            map["dataListVos"] = listOf(
                mapOf(
                    "codeKey" to "gd_address",
                    "value" to default(text = merchandiserData.gd_address)
                ),
                mapOf(
                    "codeKey" to "gd_user_name",
                    "value" to default(text = merchandiserData.gd_user_name)
                ),
                mapOf(
                    "codeKey" to "gd_user_remark",
                    "value" to default(text = merchandiserData.gd_user_remark)
                )
            )
            // A new Gson is created on each call. The map becomes a JSON object in which
            // dataListVos is an array of objects.
            val json = Gson().toJson(map)
            val requestBody =
                json.toRequestBody("application/json".toMediaTypeOrNull())
            // Loading is set only after the body has been built, just before the network call.
            loadingState = LoadingState.Loading(message = "保存中...")
            val result = repository.saveReportNodeInfo(
                token = token,
                requestBody = requestBody
            )
            if (result.isSuccess) {
                // message is given successMessage as its fallback text for the success status.
                loadingState = LoadingState.Success(message = result.message(successMessage = "保存成功"))
                // The pause keeps the status visible before the reset to Init. The empty string
                // returned carries no data; it only marks success.
                delay(1800L)
                loadingState = LoadingState.Init
                Result.success("")
            } else {
                // The text comes from the exception's errorDes, passed through default with a
                // save-failure fallback.
                val errorMessage = ErrorMessage(
                    randomId(),
                    des = default(text = result.exceptionOrNull()
                        .errorDes(), defaultValue = "保存失败")
                )
                loadingState = LoadingState.Fail(error = errorMessage)
                delay(1800L)
                loadingState = LoadingState.Init
                Result.failure(exception = errorMessage)
            }
        }
    }

    /**
     * Same flow as setMerchandiser, with codeKeys prefixed sjsgd_ and its own prompt when the
     * designer name is empty.
     */
    suspend fun setDesigner(
        token: String,
        mainId: String,
        nodeId: String,
        processId: String,
    ): Result<Any?> {
        return if (designerData.sjsgd_user_name.isNullOrEmpty()) {
            val errorMessage = ErrorMessage(randomId(), des = "请输入设计师跟单人员！")
            addError(errorMessage)
            Result.failure(errorMessage)
        } else {
            val map = mutableMapOf<String, Any>(
                "mainId" to mainId,
                "nodeId" to nodeId,
                "processId" to processId
            )
            map["dataListVos"] = listOf(
                mapOf(
                    "codeKey" to "sjsgd_address",
                    "value" to default(text = designerData.sjsgd_address)
                ),
                mapOf(
                    "codeKey" to "sjsgd_user_name",
                    "value" to default(text = designerData.sjsgd_user_name)
                ),
                mapOf(
                    "codeKey" to "sjsgd_user_remark",
                    "value" to default(text = designerData.sjsgd_user_remark)
                )
            )
            val json = Gson().toJson(map)
            val requestBody =
                json.toRequestBody("application/json".toMediaTypeOrNull())
            loadingState = LoadingState.Loading(message = "保存中...")
            val result = repository.saveReportNodeInfo(
                token = token,
                requestBody = requestBody
            )
            if (result.isSuccess) {
                loadingState = LoadingState.Success(message = result.message(successMessage = "保存成功"))
                delay(1800L)
                loadingState = LoadingState.Init
                Result.success("")
            } else {
                val errorMessage = ErrorMessage(
                    randomId(),
                    des = default(text = result.exceptionOrNull()
                        .errorDes(), defaultValue = "保存失败")
                )
                loadingState = LoadingState.Fail(error = errorMessage)
                delay(1800L)
                loadingState = LoadingState.Init
                Result.failure(exception = errorMessage)
            }
        }
    }

    /**
     * 定金登记
     */
    suspend fun setDeposit(
        token: String,
        mainId: String,
        nodeId: String,
        processId: String,
    ): Result<Any?> {
        // Checks run from top to bottom and stop at the first empty field, so only one prompt
        // shows at a time: address, then amount, then money. The remark is optional.
        return when {
            depositData.jndj_address.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入装修地址！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            depositData.jndj_amount.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入定金金额！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            depositData.jndj_money.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入预装修费用！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            else -> {
                val map = mutableMapOf<String, Any>(
                    "mainId" to mainId,
                    "nodeId" to nodeId,
                    "processId" to processId
                )
                // All four deposit fields are sent, including the optional remark.
                map["dataListVos"] = listOf(
                    mapOf(
                        "codeKey" to "jndj_address",
                        "value" to default(text = depositData.jndj_address)
                    ),
                    mapOf(
                        "codeKey" to "jndj_amount",
                        "value" to default(text = depositData.jndj_amount)
                    ),
                    mapOf(
                        "codeKey" to "jndj_money",
                        "value" to default(text = depositData.jndj_money)
                    ),
                    mapOf(
                        "codeKey" to "jndj_remark",
                        "value" to default(text = depositData.jndj_remark)
                    )
                )
                val json = Gson().toJson(map)
                val requestBody =
                    json.toRequestBody("application/json".toMediaTypeOrNull())
                loadingState = LoadingState.Loading(message = "保存中...")
                val result = repository.saveReportNodeInfo(
                    token = token,
                    requestBody = requestBody
                )
                if (result.isSuccess) {
                    loadingState = LoadingState.Success(message = result.message(successMessage = "保存成功"))
                    delay(1800L)
                    loadingState = LoadingState.Init
                    Result.success(value = "")
                } else {
                    val errorMessage = ErrorMessage(
                        randomId(),
                        des = default(text = result.exceptionOrNull()
                            .errorDes(), defaultValue = "保存失败")
                    )
                    loadingState = LoadingState.Fail(error = errorMessage)
                    delay(1800L)
                    loadingState = LoadingState.Init
                    Result.failure(exception = errorMessage)
                }
            }
        }
    }

    /**
     * 签订合同
     */
    suspend fun setContractData(
        token: String,
        mainId: String,
        nodeId: String,
        processId: String,
    ): Result<Any?> {
        // Seven required fields are checked in this order and the first empty one stops the call.
        // qdht_item and qdht_remark are not checked.
        return when {
            contractData.qdht_user_name.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入客户名称！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            contractData.qdht_address.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入装修地址！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            contractData.qdht_building.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入楼栋号！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            contractData.qdht_unit.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入单元号！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            contractData.qdht_door_num.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入门牌号！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            contractData.qdht_total_amount.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入合同总金额")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            contractData.qdht_sign_time.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请选择合同签订时间")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            else -> {
                val map = mutableMapOf<String, Any>(
                    "mainId" to mainId,
                    "nodeId" to nodeId,
                    "processId" to processId
                )
                // A total that does not parse as a number becomes 0, and both derived amounts then
                // become 0.00.
                val totalAmount = default(text = contractData.qdht_total_amount)
                    .toFloatOrNull() ?: 0F
                // A missing commission rate counts as 0, which makes its derived amount 0.00.
                val collectRate: Float = contractData.collectCommission ?: 0F
                val settleRate: Float = contractData.settleCommission ?: 0F
                // The Float product is turned into text before it becomes a BigDecimal, then
                // rounded half up to two places. For example, a total of 1234 with a rate of 0.25
                // gives 308.5, which is sent as 308.50.
                val qdht_sy_amount = BigDecimal(
                    (collectRate * totalAmount).toString()
                ).setScale(2, RoundingMode.HALF_UP)
                // Derived the same way from the settle rate. A total of 10000 with a rate of 0.5
                // is sent as 5000.00.
                val qdht_fy_amount = BigDecimal(
                    (totalAmount * settleRate).toString()
                ).setScale(2, RoundingMode.HALF_UP)
                // The two derived amounts are sent as plain strings next to the typed fields.
                map["dataListVos"] = listOf(
                    mapOf(
                        "codeKey" to "qdht_user_name",
                        "value" to default(text = contractData.qdht_user_name)
                    ),
                    mapOf(
                        "codeKey" to "qdht_address",
                        "value" to default(text = contractData.qdht_address)
                    ),
                    mapOf(
                        "codeKey" to "qdht_item",
                        "value" to default(text = contractData.qdht_item)
                    ),
                    mapOf(
                        "codeKey" to "qdht_building",
                        "value" to default(text = contractData.qdht_building)
                    ),
                    mapOf(
                        "codeKey" to "qdht_unit",
                        "value" to default(text = contractData.qdht_unit)
                    ),
                    mapOf(
                        "codeKey" to "qdht_door_num",
                        "value" to default(text = contractData.qdht_door_num)
                    ),
                    mapOf(
                        "codeKey" to "qdht_sign_time",
                        "value" to default(text = contractData.qdht_sign_time)
                    ),
                    mapOf(
                        "codeKey" to "qdht_total_amount",
                        "value" to default(text = contractData.qdht_total_amount)
                    ),
                    mapOf(
                        "codeKey" to "qdht_sy_amount",
                        "value" to qdht_sy_amount.toString()
                    ),
                    mapOf(
                        "codeKey" to "qdht_fy_amount",
                        "value" to qdht_fy_amount.toString()
                    ),
                    mapOf(
                        "codeKey" to "qdht_remark",
                        "value" to default(text = contractData.qdht_remark)
                    )
                )
                val json = Gson().toJson(map)
                val requestBody =
                    json.toRequestBody("application/json".toMediaTypeOrNull())
                loadingState = LoadingState.Loading(message = "保存中...")
                val result = repository.saveReportNodeInfo(
                    token = token,
                    requestBody = requestBody
                )
                if (result.isSuccess) {
                    loadingState = LoadingState.Success(message = result.message(successMessage = "保存成功"))
                    delay(1800L)
                    loadingState = LoadingState.Init
                    Result.success(value = "")
                } else {
                    val errorMessage = ErrorMessage(
                        randomId(),
                        des = default(text = result.exceptionOrNull()
                            .errorDes(), defaultValue = "保存失败")
                    )
                    loadingState = LoadingState.Fail(error = errorMessage)
                    delay(1800L)
                    loadingState = LoadingState.Init
                    Result.failure(exception = errorMessage)
                }
            }
        }
    }

    /**
     * 前期款登记-尾款
     */
    suspend fun setBalance(
        token: String,
        mainId: String,
        nodeId: String,
        processId: String,
    ): Result<Any?> {
        // The ratio is checked before the amount, and the remark is optional.
        return when {
            balanceData.qqkdw_bl.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入前期款比例！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            balanceData.qqkdw_amount.isNullOrEmpty() -> {
                val errorMessage = ErrorMessage(randomId(), des = "请输入前期款金额！")
                addError(errorMessage)
                Result.failure(errorMessage)
            }

            else -> {
                val map = mutableMapOf<String, Any>(
                    "mainId" to mainId,
                    "nodeId" to nodeId,
                    "processId" to processId
                )
                // The ratio is typed as a percentage and sent as a fraction, so 30 becomes 0.3.
                // Text that does not parse counts as 0 and is sent as 0.0.
                map["dataListVos"] = listOf(
                    mapOf(
                        "codeKey" to "qqkdw_bl",
                        "value" to ((balanceData.qqkdw_bl?.toFloatOrNull()
                            ?: 0f) / 100f).toString()
                    ),
                    mapOf(
                        "codeKey" to "qqkdw_amount",
                        "value" to default(text = balanceData.qqkdw_amount)
                    ),
                    mapOf(
                        "codeKey" to "qqkdw_remark",
                        "value" to default(text = balanceData.qqkdw_remark)
                    )
                )
                val json = Gson().toJson(map)
                val requestBody =
                    json.toRequestBody("application/json".toMediaTypeOrNull())
                loadingState = LoadingState.Loading(message = "保存中...")
                val result = repository.saveReportNodeInfo(
                    token = token,
                    requestBody = requestBody
                )
                if (result.isSuccess) {
                    loadingState = LoadingState.Success(message = result.message(successMessage = "保存成功"))
                    delay(1800L)
                    loadingState = LoadingState.Init
                    Result.success(value = "")
                } else {
                    val errorMessage = ErrorMessage(
                        randomId(),
                        des = default(text = result.exceptionOrNull()
                            .errorDes(), defaultValue = "保存失败")
                    )
                    loadingState = LoadingState.Fail(error = errorMessage)
                    delay(1800L)
                    loadingState = LoadingState.Init
                    Result.failure(exception = errorMessage)
                }
            }
        }
    }

    /**
     * Called as the remark field changes; setInvalid checks the value later.
     */
    fun updateInvalidRemark(new: String) {
        invalidRemark = new
    }

    /**
     * Shows a failure without suspending the caller. The reset to Init runs in its own coroutine
     * after 1800 ms, so it can overwrite a state that another call set in the meantime.
     */
    fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(error = errorMessage)
        viewModelScope.launch {
            delay(1800L)
            loadingState = LoadingState.Init
        }
    }

    /**
     * Returns at once, and the upload runs in viewModelScope. Only one image can be marked as
     * uploading, so a second call before the first ends replaces the marker.
     */
    fun addImage(
        token: String,
        uri: Uri,
        path: String
    ) {
        loadingState = LoadingState.Loading(message = "图片上传...")
        uploadImagesState =
            uploadImagesState.copy(uploadingImage = Pair(uri, LoadingState.Loading(message = "图片上传...")))
        // The file at path is sent through asRequestBody, which reads it when the request body is
        // written.
        val file = File(path)
        val map = HashMap<String, RequestBody>()
        val requestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The image goes in a part named file and carries the file's own name.
        val filePart = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = requestBody
        )
        // Alongside the file, two text parts are sent: biz set to temp and watermark set to false.
        val bizStr = "temp"
        val bizRequestBody =
            bizStr.toRequestBody("text/plain".toMediaTypeOrNull())
        val watermarkStr = "false"
        val watermarkRequestBody =
            watermarkStr.toRequestBody("text/plain".toMediaTypeOrNull())
        map["biz"] = bizRequestBody
        map["watermark"] = watermarkRequestBody
        viewModelScope.launch {
            val result = repository.uploadFile(
                token = token,
                file = filePart,
                map = map
            )
            // The uploaded URL is read from the response's message field. A successful call whose
            // message is empty counts as a failure.
            val url = result.getOrNull()?.message ?: ""
            if (result.isSuccess && url.isNotEmpty()) {
                // The list is read again after the upload returns, so any deletions made during
                // the upload are kept, and the new URL is added at the end.
                val list = uploadImagesState.uploadedList + url
                uploadImagesState = UploadImagesState(
                    uploadedList = list,
                    uploadingImage = null
                )
                loadingState = LoadingState.Success(message = "上传成功")
                // The success status stays for 1000 ms, shorter than the 1800 ms failure pause.
                delay(1000L)
                loadingState = LoadingState.Init
            } else {
                // Only the uploading marker is cleared; URLs that were already uploaded stay in
                // the list.
                uploadImagesState = uploadImagesState.copy(uploadingImage = null)
                val errorMessage = ErrorMessage(
                    randomId(),
                    des = default(text = result.exceptionOrNull()
                        .errorDes(), defaultValue = "上传失败")
                )
                loadingState = LoadingState.Fail(error = errorMessage)
                delay(1800L)
                loadingState = LoadingState.Init
            }
        }
    }

    /**
     * Removes every entry equal to url, duplicates included. A URL that is not in the list leaves
     * the list unchanged.
     */
    fun deleteImage(url: String) {
        uploadImagesState = uploadImagesState.copy(
            uploadedList = uploadImagesState.uploadedList.filter {
                it != url
            }
        )
    }

    /**
     * Resets both the URL list and the uploading marker.
     */
    fun clearAllImage() {
        uploadImagesState = UploadImagesState(emptyList(), null)
    }

    /**
     * Needs a non-empty invalidRemark, while images are optional. Like the set functions, it
     * suspends through the status pause before returning.
     */
    suspend fun setInvalid(
        token: String,
        id: String
    ): Result<Any?> {
        return if (invalidRemark.isEmpty()) {
            val errorMessage = ErrorMessage(randomId(), des = "请输入无效备注！")
            addError(errorMessage)
            Result.failure(errorMessage)
        } else {
            val map =
                mutableMapOf<String, Any>("id" to id, "remark" to invalidRemark)
            // Uploaded URLs go out as one comma-joined string, so a list of a and b is sent as
            // a,b.
            map["image"] = uploadImagesState.uploadedList.joinToString(",")
            val json = Gson().toJson(map)
            val requestBody =
                json.toRequestBody("application/json".toMediaTypeOrNull())
            loadingState = LoadingState.Loading(message = "设置中...")
            // Posts the id, remark and image string to toEndRemodelReport.
            val result = repository.toEndRemodelReport(
                token = token,
                requestBody = requestBody
            )
            if (result.isSuccess) {
                loadingState = LoadingState.Success(message = result.message(successMessage = "设置成功"))
                delay(1800L)
                loadingState = LoadingState.Init
                Result.success("")
            } else {
                val errorMessage = ErrorMessage(
                    randomId(),
                    des = default(text = result.exceptionOrNull()
                        .errorDes(), defaultValue = "设置失败")
                )
                loadingState = LoadingState.Fail(error = errorMessage)
                delay(1800L)
                loadingState = LoadingState.Init
                Result.failure(exception = errorMessage)
            }
        }
    }

    /**
     * Returns the telX value from the response as the contact number.
     */
    suspend fun getPrivacyPhone(
        token: String,
        id: String,
        type: String
    ): Result<String> {
        loadingState = LoadingState.Loading(message = "获取联系方式...")
        val result = repository.getPrivacyPhone(
            token = token,
            id = id,
            type = type
        )
        val x = result.getOrNull()?.result?.telX
        // A successful call with a null or empty telX is treated as a failure, using the same
        // fallback text as a failed request.
        return if (!result.isSuccess || x.isNullOrEmpty()) {
            val errorMessage = ErrorMessage(
                randomId(),
                des = default(text = result.exceptionOrNull()
                    .errorDes(), defaultValue = "获取失败")
            )
            loadingState = LoadingState.Fail(error = errorMessage)
            delay(1800L)
            loadingState = LoadingState.Init
            Result.failure(exception = errorMessage)
        } else {
            // Success sets Init at once with no pause, so the caller gets the number without
            // waiting.
            loadingState = LoadingState.Init
            Result.success(value = x)
        }
    }

}
