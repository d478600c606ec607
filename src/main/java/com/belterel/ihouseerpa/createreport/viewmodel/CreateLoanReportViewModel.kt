/*
 * Holds the form state for a new loan report and submits it. Each setter replaces the whole
 * CreateLoanReportData with a modified copy inside a Compose state, so readers observe every edit.
 * create validates the fields, builds a JSON body from them and sends it through the repository.
 * Meanwhile it moves loadingState through Fail, or through Loading then Success; each result stays
 * visible for 1800 ms before returning to Init.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import androidx.compose.runtime.mutableStateOf

import com.google.gson.Gson
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CreateLoanReportViewModel @Inject constructor(val repository: IHouseERPRepository) :
    BaseViewModel() {
    /**
     * Backing state for the form; the data is only ever replaced through copy and reassignment,
     * which is what makes a change observable.
     */
    private val createLoanReportDataState = mutableStateOf(CreateLoanReportData())
    var createLoanReportData: CreateLoanReportData
        get() = createLoanReportDataState.value
        set(value) {
            createLoanReportDataState.value = value
        }

    fun setName(s: String) {
        createLoanReportData = createLoanReportData.copy(name = s)
    }

    fun setPhone(s: String) {
        createLoanReportData = createLoanReportData.copy(phone = s)
    }

    fun setRemark(s: String) {
        createLoanReportData = createLoanReportData.copy(remark = s)
    }

    fun setItemAddress(s: String) {
        createLoanReportData = createLoanReportData.copy(itemAddress = s)
    }

    fun set(s: String) {
        createLoanReportData = createLoanReportData.copy(remark = s)
    }

    fun setBroker(broker: Broker) {
        createLoanReportData = createLoanReportData.copy(broker = broker)
    }

    fun setOrganization(item: OrganizationItem) {
        // Changing the organization clears the selected broker
        createLoanReportData = createLoanReportData.copy(organization = item, broker = null)
    }

    /**
     * Only the first bank in the list is kept; an empty list clears the selection to null.
     */
    fun setBank(list: List<BankData>) {
        createLoanReportData = createLoanReportData.copy(bank = list.firstOrNull())
    }

    fun setHouseType(s: String) {
        // Only the exact value 新房 maps to Y; every other string, including an empty one, maps to
        // N.
        createLoanReportData = createLoanReportData.copy(houseType = if (s == "新房") "Y" else "N")
    }

    suspend fun create(token: String): Result<Any> {
        // Checks run in order and the first failing one supplies the message, so with both name
        // and phone empty only the name prompt is shown.
        val fail = when {
            createLoanReportData.name.isEmpty() -> "请输入客户姓名"
            createLoanReportData.phone.isEmpty() -> "请输入客户联系方式"
            createLoanReportData.organization == null -> "请选择报备人所属机构"
            createLoanReportData.itemAddress.isEmpty() -> "请输入项目地址"
            createLoanReportData.broker?.id == null -> "请选择报备人"
            createLoanReportData.bank?.orgCode.isNullOrEmpty() -> "请选择报备银行"
            else -> null
        }
        fail?.let {
            val message = ErrorMessage(randomId(), it)
            loadingState = LoadingState.Fail(message)
            delay(1800)
            loadingState = LoadingState.Init
            // The returned failure has its own fresh id and not the message shown above; that
            // message reaches the UI only through loadingState.
            return Result.failure(ErrorMessage(randomId(), ""))
        }

        // The broker id falls back to an empty string, though validation above already rejects a
        // null id.
        val json = Gson().toJson(
            mapOf(
                "brokerId" to createLoanReportData.broker?.id.default(""),
                "houseType" to createLoanReportData.houseType,
                "itemAddress" to createLoanReportData.itemAddress,
                "name" to createLoanReportData.name,
                "phone" to createLoanReportData.phone,
                "remark" to createLoanReportData.remark,
                "sysOrgCode" to createLoanReportData.bank?.orgCode.default()
            )
        )
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())
        loadingState = LoadingState.Loading("正在保存...")
        val result = repository.createLoanReport(token, body)
        if (result.isSuccess) {
            val response = result.getOrNull()
            // Prefers the response result when it is a String, then the response message, then a
            // fixed success text.
            val data = response?.result as? String ?: response?.message ?: "保存成功"
            loadingState = LoadingState.Success(data)
            delay(1800)
        } else {
            val error = ErrorMessage(randomId(), "保存失败..." + result.exceptionOrNull()?.errorDes())
            loadingState = LoadingState.Fail(error)
            delay(1800)
            loadingState = LoadingState.Init
            return Result.failure(error)
        }
        // Reached only after success: the state returns to Init once the success message has been
        // shown for 1800 ms.
        loadingState = LoadingState.Init
        return Result.success("")
    }
}
