/*
 * Holds the fields of a new remodel report as Compose state and submits them. Each setter replaces
 * the whole data object with a copy, so assigning the state notifies anything reading
 * createRemodelReportData. create checks the required fields in a fixed order, then turns the
 * fields into a JSON body and posts it through the repository. Every return path of create shows a
 * Fail or Success loading state, waits 1800 ms, and then puts the state back to Init.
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

class CreateRemodelReportViewModel @Inject constructor(
    val repository: IHouseERPRepository,
) : BaseViewModel() {

    /**
     * Backing snapshot state: the whole object is replaced rather than changed in place, so
     * readers see each edit as one new value.
     */
    private val createRemodelReportDataState = mutableStateOf(
        CreateRemodelReportData()
    )
    /**
     * Reads and writes go straight to the snapshot state, so the setters below only need to assign
     * a copy.
     */
    var createRemodelReportData: CreateRemodelReportData
        get() {
            return createRemodelReportDataState.value
        }
        set(value) {
            createRemodelReportDataState.value = value
        }

    fun setName(new: String) {
        createRemodelReportData = createRemodelReportData.copy(name = new)
    }

    fun setPhone(new: String) {
        createRemodelReportData = createRemodelReportData.copy(phone = new)
    }

    fun setRemark(new: String) {
        createRemodelReportData = createRemodelReportData.copy(remark = new)
    }

    fun setBroker(new: Broker) {
        createRemodelReportData = createRemodelReportData.copy(broker = new)
    }

    fun setOrganization(new: OrganizationItem) {
        createRemodelReportData = createRemodelReportData.copy(organization = new)
    }

    /**
     * Keeps only the first selected company: for a list of two companies the second is dropped,
     * and for an empty list sys becomes null, which create later rejects at the company check.
     */
    fun setSys(new: List<RemodelCompanyData>) {
        createRemodelReportData = createRemodelReportData.copy(sys = new.firstOrNull())
    }

    /**
     * Returns a success with an empty string after a saved report, or a failure; validation
     * failures carry an empty description because their text was already shown through the loading
     * state.
     */
    suspend fun create(token: String): Result<Any> {
        // Checks run as name, phone, organization, broker id, company code, and stop at the first
        // miss; an empty name "" fails here, while " " passes.
        if (createRemodelReportData.name.isNullOrEmpty()) {
            val msg = "请输入客户姓名"
            setLoadingState(
                LoadingState.Fail(
                    ErrorMessage(
                        id = randomId(),
                        des = msg,
                    )
                )
            )
            // The pause keeps the message on screen before the state is cleared back to Init.
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.failure(
                ErrorMessage(
                    id = randomId(),
                    des = "",
                )
            )
        }
        if (createRemodelReportData.phone.isNullOrEmpty()) {
            val msg = "请输入客户联系方式"
            setLoadingState(
                LoadingState.Fail(
                    ErrorMessage(
                        id = randomId(),
                        des = msg,
                    )
                )
            )
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.failure(
                ErrorMessage(
                    id = randomId(),
                    des = "",
                )
            )
        }
        if (createRemodelReportData.organization == null) {
            val msg = "请选择报备人所属机构"
            setLoadingState(
                LoadingState.Fail(
                    ErrorMessage(
                        id = randomId(),
                        des = msg,
                    )
                )
            )
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.failure(
                ErrorMessage(
                    id = randomId(),
                    des = "",
                )
            )
        }
        // A broker object without an id fails the same way as no broker at all.
        if (createRemodelReportData.broker?.id == null) {
            val msg = "请选择报备人"
            setLoadingState(
                LoadingState.Fail(
                    ErrorMessage(
                        id = randomId(),
                        des = msg,
                    )
                )
            )
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.failure(
                ErrorMessage(
                    id = randomId(),
                    des = "",
                )
            )
        }
        // Fails both when no company is chosen and when the chosen company has a null or empty
        // orgCode.
        if (createRemodelReportData.sys?.orgCode.isNullOrEmpty()) {
            val msg = "请选择装修公司"
            setLoadingState(
                LoadingState.Fail(
                    ErrorMessage(
                        id = randomId(),
                        des = msg,
                    )
                )
            )
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.failure(
                ErrorMessage(
                    id = randomId(),
                    des = "",
                )
            )
        }
        // The body holds the broker id, a fixed dataType of "1", the customer fields and the
        // company code; the organization is checked above but not sent.
        val request = Gson().toJson(
            mapOf(
                "brokerId" to default(createRemodelReportData.broker?.id, ""),
                "dataType" to "1",
                "name" to default(createRemodelReportData.name),
                "phone" to default(createRemodelReportData.phone),
                "remark" to default(createRemodelReportData.remark),
                "sysOrgCode" to default(createRemodelReportData.sys?.orgCode),
            )
        )
        val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
        // The loading state is set only after every check has passed, just before the network
        // call.
        setLoadingState(LoadingState.Loading("正在保存..."))
        val response = repository.createRemodelReport(token, requestBody)
        if (response.isSuccess) {
            // Prefers the response's result when it is a String, then its message, then a fixed
            // text; for example, a numeric result fails the String cast, so the message is shown
            // instead.
            val msg = "${response.getOrNull()?.result as? String ?: response.getOrNull()?.message ?: "保存成功"}"
            setLoadingState(
                LoadingState.Success(msg)
            )
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.success("")
        } else {
            // The error description from errorDes is appended to a fixed prefix, and the same
            // ErrorMessage is both shown and returned.
            val msg = "保存失败..." + response.exceptionOrNull()?.errorDes()
            val errorMessage = ErrorMessage(
                id = randomId(),
                des = msg,
            )
            setLoadingState(
                LoadingState.Fail(errorMessage)
            )
            delay(1800)
            setLoadingState(LoadingState.Init)
            return Result.failure(errorMessage)
        }
    }

}
