/*
 * Keeps the Compose-observable form state for one report node and sends it to the repository:
 * uploaded image paths, a note, and visit, subscribe or sign data. addImage uploads one file and
 * adds the returned server path to uploadImagesState. The setters and getSignData fill
 * subscribeData and signData. saveReportNodeInfo then builds a JSON body whose fields depend on
 * the node's name. Every operation reports through the shared loadingState, usually as a Fail or
 * Success value that is reset to Init after a short delay.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belterel.ihouseerpa.NodeItem
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.ext.getFormatString
import com.belterel.ihouseerpa.common.ext.toSting
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.createreport.model.CommissionRule
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadAttachmentViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    /**
     * Sent as the remark value for every node name that saveReportNodeInfo handles.
     */
    var note by mutableStateOf("")

    /**
     * The first argument is the list of server paths already uploaded, and the second is the uri
     * and state of the image being uploaded now, or null when none is in progress.
     */
    var uploadImagesState by mutableStateOf(UploadImagesState(emptyList(), null))

    // 到访 数据
    var visitData by mutableStateOf(UploadVisitData())

    // 认购 数据
    var subscribeData by mutableStateOf(UploadSubscribeData())

    // 签约 数据
    var signData by mutableStateOf<UploadSignData?>(null)

    /**
     * Shared by all calls. Each failure path, and each success except getSignData's, returns it to
     * Init after a delay so a message shows only briefly.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

    fun updateVisitData(new: UploadVisitData) {
        visitData = new
    }

    fun updateNote(new: String) {
        note = new
    }

    /**
     * Returns the selected building value, or null. When it is null, a coroutine also shows a
     * failure for 1800 ms, so the method returns before that message clears.
     */
    fun checkBuildingNum(): String? {
        if (subscribeData.buildingNum?.value == null) {
            viewModelScope.launch {
                loadingState = LoadingState.Fail(ErrorMessage(randomId(), "请先选择楼栋号"))
                delay(1800)
                loadingState = LoadingState.Init
            }
        }
        return subscribeData.buildingNum?.value
    }

    /**
     * Reads the file at path and sends it as the "file" multipart part, together with two text
     * fields.
     */
    fun addImage(token: String, uri: Uri, path: String) {
        loadingState = LoadingState.Loading("图片上传...")

        // Marks the uri as uploading before the request starts, so the UI can show progress for
        // that image.
        uploadImagesState =
            uploadImagesState.copy(uploadingImage = Pair(uri, LoadingState.Loading("图片上传...")))

        val file = File(path)

        val params = hashMapOf<String, RequestBody>()
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        params["biz"] = "temp".toRequestBody("text/plain".toMediaTypeOrNull())
        params["watermark"] = "false".toRequestBody("text/plain".toMediaTypeOrNull())
        viewModelScope.launch {
            val result = repository.uploadFile(token, filePart, params)

            // The server path comes from the response's message field. A missing message becomes
            // an empty string, which the next check treats as a failure.
            val accPath = result.getOrNull()?.message ?: ""

            // On failure, uploadingImage is cleared and uploadedList is left unchanged.
            if (!result.isSuccess || accPath.isEmpty()) {
                uploadImagesState = uploadImagesState.copy(uploadingImage = null)
                loadingState = LoadingState.Fail(
                    ErrorMessage(
                        randomId(),
                        result.exceptionOrNull().errorDes().default("上传失败")
                    )
                )
                delay(1800)
                loadingState = LoadingState.Init
            } else {
                // On success, one assignment both appends the new path and clears uploadingImage.
                uploadImagesState =
                    UploadImagesState(uploadImagesState.uploadedList + accPath, null)
                loadingState = LoadingState.Success("上传成功")
                delay(1000)
                loadingState = LoadingState.Init
            }
        }
    }


    /**
     * Removes every entry equal to url from the local list only; nothing is sent to the repository
     * here.
     */
    fun deleteImage(url:String){
        uploadImagesState = uploadImagesState.copy(
            uploadedList = uploadImagesState.uploadedList.filter { it != url }
        )
    }


    fun setBuildingNum(item: ReportChooseBuildingNum) {
        subscribeData = subscribeData.copy(buildingNum = item)
    }

    fun setHouseNum(item: ReportChooseBuildingNum) {
        subscribeData = subscribeData.copy(houseNum = item)
    }

    fun setSubscribeDate(date: String) {
        subscribeData = subscribeData.copy(sub_time = date)
    }

    /**
     * Validates text typed for the house amount. Non-numeric text and text with more than two
     * decimals leave signData unchanged. A zero amount is stored as empty, which
     * saveReportNodeInfo later rejects. When standard_type is "1", the pre amount is recomputed,
     * e.g. "100.5" with standard 0.02 gives "2.01".
     */
    fun setHouseAmount(s: String) {
        // Falls back to a fresh UploadSignData, so an amount can be typed before any contract is
        // loaded.
        val oldData = signData ?: UploadSignData()
        if (s.isEmpty()) {
            // An empty amount still recomputes the pre amount for type "1"; getNewPreAmount turns
            // the unparsable "" into "0.00".
            signData = if (signData?.standard_type == "1") {
                val standard = signData?.standard ?: 0f
                oldData.copy(
                    sign_house_amount = s,
                    sign_pre_amount = getNewPreAmount(s, standard)
                )
            } else {
                oldData.copy(sign_house_amount = s)
            }
            return
        }

        // Stops here for input that does not parse as a number, such as "abc".
        val houseAmount = s.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) ?: return

        // Counts the characters after the first dot, so "12.345" has 3 and is rejected.
        if ((s.split(".").getOrNull(1)?.length ?: 0) > 2) return
        // "0", "0.0" and "0.00" all compare equal to 0.0 and become "".
        val newHouseAmount = if (houseAmount.toDouble() == 0.0) {
            ""
        } else {
            s
        }

        signData = if (signData?.standard_type == "1") {
            val standard = oldData.standard ?: 0f
            oldData.copy(
                sign_house_amount = newHouseAmount,
                sign_pre_amount = getNewPreAmount(newHouseAmount, standard)
            )
        } else {
            oldData.copy(sign_house_amount = newHouseAmount)
        }
    }

    /**
     * Parses the amount and rounds it to 2 places, or uses 0 if it does not parse. It multiplies
     * as Float by standard, then rounds again through BigDecimal. Example: "1000" × 0.03 gives a
     * Float near 30.000002, which rounds to "30.00".
     */
    fun getNewPreAmount(houseAmount: String, standard: Float): String {
        return (houseAmount.toBigDecimalOrNull()
            ?.setScale(2, RoundingMode.HALF_UP)
            ?.toFloat() ?: 0f)
            .times(standard)
            .let { BigDecimal("$it") }
            .setScale(2, RoundingMode.HALF_UP).toString()
    }

    // 获取签约数据
    fun getSignData(token: String, id: String) {
        // Uses the silent loading variant while the contract loads.
        loadingState = LoadingState.LoadingNoShow("获取合同信息...")
        viewModelScope.launch {
            // 获取合同信息
            val contractRes = repository.getContract(token, id)
            // Only the first entry of the returned contract list is used.
            val resultInfo = contractRes.getOrNull()?.result as ContractResultInfoData?
            val result = resultInfo?.data?.getOrNull(0)
            // A null result means both requests succeeded and signData was replaced. Any other
            // value is the message shown below.
            val errorMessage = when {
                !contractRes.isSuccess || resultInfo == null -> {
                    ErrorMessage(
                        randomId(),
                        contractRes.exceptionOrNull()?.errorDes().default("查询合同信息失败")
                    )
                }

                result == null -> {
                    ErrorMessage(
                        randomId(),
                        resultInfo.msg ?: "查询合同信息失败"
                    )
                }

                else -> {
                    // The commission rule is requested only after a contract is found, keyed by
                    // that contract's record time.
                    val ruleRes = repository.getCommissionProtocol(token, id, result.TRecordTime)
                    val rule = ruleRes.getOrNull()?.result as CommissionRule?

                    if (!ruleRes.isSuccess || rule == null) {
                        ErrorMessage(
                            randomId(),
                            ruleRes.exceptionOrNull()?.errorDes().default("获取分佣规则失败")
                        )
                    } else {
                        signData = UploadSignData(
                            sign_time = result.TRecordTime,
                            sign_contract_num = result.contractNo,
                            sign_contract_id = result.contractID,
                            sign_pre_amount = if (rule.standardType == "2") {
                                rule.standard.toSting("--")
                            } else {
                                getNewPreAmount(signData?.sign_house_amount ?: "", rule.standard ?: 0f)
                            },
                            sign_rule_id = rule.id,
                            standard_type = rule.standardType,
                            standardTitle = rule.standardTitle.default(
                                rule.title.default("--")
                            ),
                            standard = rule.standard
                        )

                        null
                    }

                }
            }

            if (errorMessage == null) {
                // Success leaves loadingState at SuccessNoShow rather than resetting it to Init.
                loadingState = LoadingState.SuccessNoShow("")
            } else {
                loadingState = LoadingState.Fail(errorMessage)
                delay(1800)
                loadingState = LoadingState.Init
            }
        }
    }

    /**
     * 保存节点任务对应的数据
     * @param token token
     * @param mainId 报备ID
     */
    suspend fun saveReportNodeInfo(
        token: String, mainId: String, processId: String, node: NodeItem?
    ): Result<Any> {
        // A null node fails at once, without changing loadingState.
        if (node == null) return Result.failure(Throwable(""))

        loadingState = LoadingState.Loading("保存中..")

        // These keys are sent for every node; dataListVos is added below depending on node.name.
        val requestData =
            mutableMapOf<String, Any?>("mainId" to mainId, "nodeId" to node.id, "processId" to processId)

        // The visit time is the device clock at the moment of saving, not a user choice.
        val now = getFormatString(Date(),"yyyy-MM-dd HH:mm:ss")
        // Paths are joined with commas; an empty list gives an empty string.
        val files = uploadImagesState.uploadedList.joinToString(",")
        // Any name not listed below adds no dataListVos and no error, so the base map is still
        // posted.
        val errorMessage: ErrorMessage? = when (node.name) {
            "到访" -> {
                requestData["dataListVos"] = listOf(
                    mapOf(
                        "codeKey" to "visit_time",
                        "value" to now
                    ),
                    mapOf(
                        "codeKey" to "visit_image",
                        "value" to files
                    ),
                    mapOf(
                        "codeKey" to "visit_status",
                        "value" to when (visitData.isValid) {
                            // visit_status is "1" when the visit is marked valid and "2"
                            // otherwise.
                            true -> "1"
                            false -> "2"
                        }
                    ),
                    mapOf(
                        "codeKey" to "visit_remark",
                        "value" to note
                    )
                )
                null
            }

            "认购" -> {
                // sub_house_id is filled with the same value as sub_house_num.
                requestData["dataListVos"] = listOf(
                    mapOf(
                        "codeKey" to "sub_building", // 楼栋 只需获取值就行
                        "value" to subscribeData.sub_building
                    ),
                    mapOf(
                        "codeKey" to "sub_house_num",
                        // 房间号  只需获取值就行
                        "value" to subscribeData.sub_house_num
                    ),
                    mapOf(
                        "codeKey" to "sub_house_id",
                        "value" to subscribeData.sub_house_num
                    ),
                    mapOf(
                        "codeKey" to "sub_time",
                        "value" to subscribeData.sub_time
                    ),
                    mapOf(
                        "codeKey" to "sub_file",
                        "value" to files
                    ),
                    mapOf(
                        "codeKey" to "sub_remark",
                        "value" to note
                    )
                )
                // The payload is built before these checks. The first missing field wins, and the
                // save stops before any request is sent.
                when {
                    subscribeData.buildingNum == null -> {
                        ErrorMessage(randomId(), "请选择楼栋号")
                    }
                    subscribeData.houseNum == null -> {
                        ErrorMessage(randomId(), "请选择房间号")
                    }
                    subscribeData.sub_time == null -> {
                        ErrorMessage(randomId(), "请选择认购时间")
                    }
                    else -> null
                }
            }

            "签约" -> {
                val data = signData
                // Checks run in order: contract number first, then house amount. A null signData
                // fails the first check.
                val localErrorMessage: ErrorMessage? = when {
                    data?.sign_contract_num == null -> {
                        ErrorMessage(
                            randomId(), "请选择合同号"
                        )
                    }
                    data.sign_house_amount.isNullOrEmpty() -> {
                        ErrorMessage(
                            randomId(), "请输入房款金额"
                        )
                    }
                    else -> null
                }
                // When signData is null, no dataListVos is added, but the error set above already
                // stops the request.
                if (data != null) {
                    requestData["dataListVos"] = listOf(
                        mapOf(
                            "codeKey" to "sign_time",
                            "value" to data.sign_time
                        ),
                        mapOf(
                            "codeKey" to "sign_contract_num",
                            "value" to data.sign_contract_num
                        ),
                        mapOf(
                            "codeKey" to "sign_contract_id",
                            "value" to data.sign_contract_id
                        ),
                        mapOf(
                            "codeKey" to "sign_house_amount",
                            "value" to data.sign_house_amount
                        ),
                        mapOf(
                            "codeKey" to "sign_pre_amount",
                            "value" to data.sign_pre_amount
                        ),
                        mapOf(
                            "codeKey" to "sign_rules",
                            "value" to data.standardTitle
                        ),
                        mapOf(
                            "codeKey" to "sign_rule_id",
                            "value" to data.sign_rule_id
                        ),
                        mapOf(
                            "codeKey" to "sign_file",
                            "value" to files
                        ),
                        mapOf(
                            "codeKey" to "sign_remark",
                            "value" to note
                        )
                    )
                }
                localErrorMessage
            }
            "全款" -> {
                requestData["dataListVos"] = listOf(

                    mapOf(
                        "codeKey" to "full_file",
                        "value" to files
                    ),
                    mapOf(
                        "codeKey" to "full_remark",
                        "value" to note
                    )
                )
                null
            }
            "结佣" -> {
                requestData["dataListVos"] = listOf(

                    mapOf(
                        "codeKey" to "set_file",
                        "value" to files
                    ),
                    mapOf(
                        "codeKey" to "set_remark",
                        "value" to note
                    )
                )
                null
            }
            else -> null
        }

        // The caller stays suspended for the 1800 ms the message is shown, then receives the
        // ErrorMessage as the failure.
        if (errorMessage != null) {
            loadingState = LoadingState.Fail(errorMessage)
            delay(1800)
            loadingState = LoadingState.Init
            return Result.failure(errorMessage)
        }

        val requestBody =
            Gson().toJson(requestData).toRequestBody("application/json".toMediaTypeOrNull())
        val result = repository.saveReportNodeInfo(token, requestBody)

        return if (result.isSuccess) {
            loadingState = LoadingState.Success("上传成功")
            delay(1000)
            loadingState = LoadingState.Init
            // Success returns an empty string after a 1000 ms success message.
            Result.success("")
        } else {
            val message =
                ErrorMessage(randomId(), result.exceptionOrNull().errorDes().default("上传失败"))
            loadingState = LoadingState.Fail(
                message
            )
            delay(1800)
            loadingState = LoadingState.Init
            // The same ErrorMessage shown in loadingState is returned as the failure's Throwable.
            Result.failure(message)
        }

    }

    /**
     * Lets callers push their own error through the shared state. It is shown for 2000 ms, longer
     * than the 1800 ms used elsewhere.
     */
    fun addError(errorMessage: ErrorMessage) {
        loadingState = LoadingState.Fail(errorMessage)
        viewModelScope.launch {
            delay(2000)
            loadingState = LoadingState.Init
        }
    }
}
