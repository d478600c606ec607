/*
 * Suspending wrapper over TheCommonService that turns every outcome into a Kotlin Result, so
 * ViewModels never handle exceptions or raw response codes. All methods but getBuildingNum go
 * through request, which calls the service as the lambda's receiver and checks the response.
 * requestList and checked are thin layers over request. Several methods then reshape the response:
 * report lists into a triple of items, workflow nodes and total; consultant lists into a pair of
 * total and items; detail calls into a list of zero or one item.
 */
package com.belterel.ihouseerpa.common.service

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.bindcheck.BindCheck
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailData
import com.belterel.ihouseerpa.client.model.Client
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetail
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.paging.PageData
import com.belterel.ihouseerpa.common.ui.paging.PageResult
import com.belterel.ihouseerpa.createclient.viewmodel.Counselor
import com.belterel.ihouseerpa.createclient.viewmodel.DictDataItem
import com.belterel.ihouseerpa.createreport.model.CommissionRule
import com.belterel.ihouseerpa.createreport.viewmodel.BankData
import com.belterel.ihouseerpa.createreport.viewmodel.Broker as ReportUser
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.RemodelCompanyData
import com.belterel.ihouseerpa.home.data.HomeDataItem
import com.belterel.ihouseerpa.home.model.VersionInfo
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.mybroker.Broker
import com.belterel.ihouseerpa.myfollow.viewmodel.SalesAgentItem
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelNodeStateInfo
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.report.data.PrivacyPhoneData
import com.belterel.ihouseerpa.report.data.RemodelReportDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.reportdetail.data.NodeStateInfo
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientItem
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ContractResultInfoData
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNum
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The ViewModels' one way to [TheCommonService]. Each call runs on the IO dispatcher; a thrown
 * exception, or a response whose code is not 200, comes back as a failure that carries the cause
 * or the server's message. List calls hand back the list itself, empty when the server sends none.
 */
class IHouseERPRepository(val service: TheCommonService) {

    /**
     * Because call has TheCommonService as receiver, a name inside the lambda such as
     * sendCode(phone) resolves to the service's method first, not to this class's method of the
     * same name, which would call itself. accept decides what counts as success: it defaults to
     * filterSuccess, and checkClient widens it. R is bound to BaseResponse so that filterSuccess
     * and filterError can be called on the response.
     */
    private suspend fun <R : BaseResponse<*>> request(
        accept: (R) -> Boolean = { it.filterSuccess() },
        call: suspend TheCommonService.() -> R
    ): Result<R> = try {
        // withContext runs the service call, the accept check and filterError on the IO
        // dispatcher; the caller resumes on its own dispatcher with the Result.
        withContext(Dispatchers.IO) {
            val response = service.call()
            // A rejected response becomes a failure holding whatever filterError returns, so the
            // caller does not get the response itself; an accepted one keeps the whole response.
            if (accept(response)) Result.success(response) else Result.failure(response.filterError())
        }
    } catch (e: Exception) {
        // Any exception from the call or the check, including network and parsing errors, becomes
        // a failure instead of reaching the ViewModel.
        Result.failure(e)
    }

    /**
     * On success a null result becomes an empty list, so paging callers never see null; failures
     * pass through unchanged.
     */
    private suspend fun <T> requestList(call: suspend TheCommonService.() -> BaseResponse<List<T>>): Result<List<T>> =
        request(call = call).map { it.result ?: emptyList() }

    /**
     * Runs a call written without the service as receiver inside request, so it gets the same
     * dispatcher, the default filterSuccess check and the exception capture, and returns the typed
     * BaseResponse<T>.
     */
    private suspend fun <T> checked(call: suspend () -> BaseResponse<T>): Result<BaseResponse<T>> =
        request { call() }

    /**
     * Builds a JSON body from any object with a new Gson, sent as application/json; for example,
     * signUp's map becomes an object with "phone" and "smsCode" fields.
     */
    private fun json(body: Any): RequestBody = Gson().toJson(body).toRequestBody("application/json".toMediaTypeOrNull())

    // 登录、注册、账号

    suspend fun sendCode(phone: String) = request { sendCode(phone) }

    /**
     * Returns the whole response in a Result, with its type inferred from the service method, like
     * the other one-line calls.
     */
    suspend fun login(phone: String, smsCode: String) = request { login(phone, smsCode) }

    suspend fun signUp(phone: String, smsCode: String) =
        request { signUp(json(mapOf("phone" to phone, "smsCode" to smsCode))) }

    /**
     * The service method behind this is named refreshUserData.
     */
    suspend fun refreshUserInfo(token: String) = request { refreshUserData(token) }

    suspend fun changePhone(token: String, phone: String, code: String) = request { changePhone(token, phone, code) }

    suspend fun toAuthenticate(token: String, name: String, idNumber: String) =
        request { toAuthenticate(token, name, idNumber) }

    /**
     * Keeps only the result field, so a success can carry null when the server sends no version
     * info.
     */
    suspend fun getVersionInfo(appType: String = "android", versionNum: String): Result<VersionInfo?> =
        request { getVersionInfo(appType, versionNum) }.map { it.result }

    /**
     * file is the multipart file part, and map supplies the other named parts; both go to the
     * service unchanged.
     */
    suspend fun uploadFile(token: String, file: MultipartBody.Part, map: Map<String, RequestBody>) =
        request { uploadFile(token, file, map) }

    // 经纪人与机构绑定

    suspend fun getBrokers(token: String, key: String, page: Int, pageSize: Int): Result<List<Broker>> =
        requestList { getBrokers(token, key, page, pageSize) }

    suspend fun getBindCheckList(token: String, key: String, status: String, page: Int, pageSize: Int): Result<List<BindCheck>> =
        requestList { getBindCheckList(token, key, status, page, pageSize) }

    /**
     * Calls the service's two-argument getBindCheckList overload, keyed by the record id, and
     * keeps only its result, which may be null even on success.
     */
    suspend fun getBindCheckInfo(token: String, id: String): Result<BindCheck?> =
        request { getBindCheckList(token, id) }.map { it.result }

    suspend fun toCheckBind(token: String, id: String, message: String, status: String) =
        request { toCheckBind(token, id, message, status) }

    suspend fun unBind(token: String, brokerId: String) = request { unBind(token, brokerId) }

    suspend fun getOrganizations(token: String, type: String) = request { getOrganizations(token, type) }

    suspend fun bindOrganization(token: String, id: String) = request { bindOrganization(token, id) }

    suspend fun unBindOrganization(token: String) = request { unBindOrganization(token) }

    // 首页与楼盘

    suspend fun getHomeData(token: String) = request { getHomeData(token) }

    suspend fun getBuildingDetail(token: String, itemId: String) = request { getBuildingDetail(token, itemId) }

    // 报备

    /**
     * One page of new-house reports, the workflow nodes the server lists in meta.nodeList, and the
     * total the server counts.
     */
    suspend fun getNewHouseReportList(
        token: String,
        selectType: String,
        page: Int,
        pageSize: Int,
        key: String? = null,
        nodeType: String? = null,
        visitStatus: String? = null,
        checkStatus: String? = null,
        followStatus: String? = null
    ): Result<Triple<List<ReportDataItem>, List<NodeDataItem>, Int>> = request {
        // The map keeps three parts of one response: the page (empty if null), the nodes from
        // meta, and total, with 0 when the count is missing. For example, a response with a null
        // result, no meta and no total yields (empty, empty, 0).
        getReportList(token, selectType, page, pageSize, key, nodeType, visitStatus, checkStatus, followStatus)
    }.map { Triple(it.result ?: emptyList(), nodeList(it), it.total ?: 0) }

    /**
     * One page of remodel reports, with the nodes and total as for new-house reports.
     */
    suspend fun getRemodelReportList(
        token: String,
        selectType: String? = null,
        page: Int,
        pageSize: Int,
        key: String? = null,
        nodeType: String? = null,
        status: String? = null
    ): Result<Triple<List<RemodelReportDataItem>, List<NodeDataItem>, Int>> = request {
        // The names differ from the service's: nodeType is passed as nodeId and status as
        // dataStatus. Named arguments keep each value in its slot whatever the service's parameter
        // order.
        getRemodelReportList(token, page, pageSize, dataStatus = status, key = key, nodeId = nodeType, selectType = selectType)
    }.map { Triple(it.result ?: emptyList(), nodeList(it), it.total ?: 0) }

    /**
     * meta is read loosely, so nodeList arrives as generic maps; each element is written back to
     * JSON and parsed as a NodeDataItem. A missing meta, a missing key, or a value that is not a
     * list all give an empty list.
     */
    private fun nodeList(response: BaseResponse<*>): List<NodeDataItem> =
        (response.meta?.get("nodeList") as? List<*>)?.map { Gson().fromJson(Gson().toJson(it), NodeDataItem::class.java) }
            ?: emptyList()

    /**
     * The nullable arguments go through default() before they reach the service.
     */
    suspend fun getProjects(token: String?, brokerId: String?, itemName: String? = null): Result<BaseResponse<List<ChooseProjectItem>>> =
        request { getProjects(token.default(), brokerId.default(), itemName.default()) }

    suspend fun getReportOrgs(token: String, type: String): Result<BaseResponse<List<OrganizationItem>>> =
        request { getReportOrgs(token, type) }

    suspend fun getReportUsers(token: String, orgCode: String): Result<BaseResponse<List<ReportUser>>> =
        request { getReportUsers(token, orgCode) }

    /**
     * body is a prebuilt RequestBody whose encoding the caller chooses. The three create calls
     * differ only in the service method they call.
     */
    suspend fun createNewHouseReport(token: String, body: RequestBody) = request { createReport(token, body) }

    suspend fun createRemodelReport(token: String, body: RequestBody) = request { createRemodelReport(token, body) }

    suspend fun createLoanReport(token: String, body: RequestBody) = request { createLoanReport(token, body) }

    /**
     * Goes through checked; a null result becomes an empty list.
     */
    suspend fun getBankList(token: String, name: String): Result<PageResult<BankData>> =
        checked { getBankListResponse(token, name) }.map { it.result ?: emptyList() }

    suspend fun getRemodelCompanyList(token: String, name: String): Result<PageResult<RemodelCompanyData>> =
        checked { getRemodelCompanyListResponse(token, name) }.map { it.result ?: emptyList() }

    suspend fun getReportDetail(token: String, id: String, type: String? = null): Result<BaseResponse<ReportDetail>> =
        request { getReportDetail(token, id, type) }

    suspend fun getReportNodeInfo(token: String, id: String): Result<BaseResponse<Map<String, NodeStateInfo>>> =
        request { getReportNodeInfo(token, id) }

    suspend fun checkReport(token: String, body: RequestBody) = request { checkReport(token, body) }

    suspend fun toEndReport(token: String, id: String, message: String, status: String) =
        request { toEndReport(token, id, message, status) }

    suspend fun saveCommission(token: String, id: String, amount: String, commissionType: String) =
        request { saveCommission(token, id, amount, commissionType) }

    /**
     * Calls like this return the whole response rather than just its result, so the caller can
     * read its other fields.
     */
    suspend fun getContract(token: String, id: String): Result<BaseResponse<ContractResultInfoData>> =
        request { getContract(token, id) }

    suspend fun getCommissionProtocol(token: String, id: String, signTime: String?): Result<BaseResponse<CommissionRule>> =
        request { getCommissionProtocol(token, id, signTime.default()) }

    /**
     * The one call outside request: it switches to IO and returns whatever Result
     * getBuildingNumResult gives, so no filterSuccess check is applied here. Only a thrown
     * exception is caught and turned into a failure.
     */
    suspend fun getBuildingNum(
        token: String,
        id: String,
        isChooseBuildingNum: Boolean
    ): Result<BaseResponse<List<ReportChooseBuildingNum>?>> = try {
        withContext(Dispatchers.IO) { getBuildingNumResult(isChooseBuildingNum, token, id) }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun saveReportNodeInfo(token: String, requestBody: RequestBody) = request { saveReportNodeInfo(token, requestBody) }

    suspend fun getRemodelReportDetail(token: String, id: String): Result<BaseResponse<RemodelReportDetail>> =
        request { getRemodelReportDetail(token, id) }

    suspend fun getRemodelReportNodeInfo(token: String, id: String): Result<BaseResponse<Map<String, RemodelNodeStateInfo>>> =
        request { getRemodelReportNodeInfo(token, id) }

    suspend fun toEndRemodelReport(token: String, requestBody: RequestBody) = request { toEndRemodelReport(token, requestBody) }

    suspend fun getPrivacyPhone(token: String, id: String, type: String): Result<BaseResponse<PrivacyPhoneData>> =
        request { getPrivacyPhone(token, id, type) }

    // 客源

    suspend fun fetchClientList(token: String, key: String?, page: Int, perPage: Int): Result<List<Client.Item>> =
        requestList { fetchClientList(token, key, page, perPage) }

    suspend fun fetchClientToMeList(
        token: String,
        key: String?,
        page: Int,
        perPage: Int,
        typedate: String,
        userId: String
    ): Result<List<Client.Item>> = requestList { fetchClientToMeList(token, key, page, perPage, typedate, userId) }

    /** The detail screen pages through a one-item list. */
    suspend fun fetchClienDetail(token: String, clientId: String): Result<List<ClientDetail.Item>> =
        request { fetchClienDetail(token, clientId) }.map { listOfNotNull(it.result) }

    suspend fun applyLook(token: String, clientId: String, userId: String) = request { applyLook(token, clientId, userId) }

    suspend fun ableOrDisableClient(token: String, clientId: String, ableFlag: String, userId: String) =
        request { ableOrDisable(token, clientId, ableFlag, userId) }

    /** Code 600 is the server asking whether to go on with a similar client; the caller decides. */
    suspend fun checkClient(key: String, userId: String, id: String?, name: String, phone: String): Result<BaseResponse<Any>> =
        request({ it.filterSuccess() || it.code == 600 }) {
            // The form map leaves out id when it is null, so a new client is checked with only
            // userId, name and phone; with an id of "7", the map also holds "id" to "7".
            checkClient(key, listOfNotNull("userId" to userId, id?.let { "id" to it }, "name" to name, "phone" to phone).toMap())
        }

    /**
     * Keys are turned into strings so the service gets a String-keyed map; for example, an Int key
     * 3 becomes "3". Values pass through unchanged, nulls included.
     */
    suspend fun saveOrEidtClient(key: String, map: Map<*, Any?>): Result<BaseResponse<Any>> =
        request { saveOrEidtClient(key, map.mapKeys { it.key.toString() }) }

    /**
     * Returns the whole response, not just its list, so the caller can read the code and other
     * fields.
     */
    suspend fun fetchDictList(token: String, code: String): Result<BaseResponse<List<DictDataItem>>> =
        request { fetchDictList(token, code) }

    suspend fun fetchCounselorList(token: String): Result<BaseResponse<List<Counselor>>> = request { fetchCounselorList(token) }

    suspend fun transferClient(token: String, customerId: String, userId: String) =
        request { transferClient(token, customerId, userId) }

    suspend fun getSalesAgents(token: String, flag: String? = null): Result<BaseResponse<List<SalesAgentItem>>> =
        request { fetchSalesAgent(token, flag) }

    /**
     * A null userId goes through default() before it is sent.
     */
    suspend fun submitFollow(token: String, clientId: String, userId: String?, secrecy: String, textRemark: String) =
        request { saveFollow(token, clientId, userId.default(), secrecy, textRemark) }

    suspend fun submitViewing(token: String, viewing: Map<String, String>) = request { submitViewing(token, viewing) }

    /**
     * Follow and viewing lists each come in two forms: per customer, where customerId may be null,
     * and per tab; both flatten a null result to an empty list.
     */
    suspend fun fetchtFollowList(token: String, page: Int, pageSize: Int, customerId: String?): Result<List<ClientDetail.FollowItem>> =
        requestList { fetchtFollowList(token, page, pageSize, customerId) }

    suspend fun fetchtAllFollowList(token: String, page: Int, pageSize: Int, tab: String): Result<List<ClientDetail.FollowItem>> =
        requestList { fetchtAllFollowList(token, page, pageSize, tab) }

    suspend fun fetchTakeLookList(token: String, page: Int, pageSize: Int, customerId: String?): Result<List<ClientDetail.ViewingItem>> =
        requestList { fetchTakeLookList(token, page, pageSize, customerId) }

    suspend fun fetchAllTakeLookList(token: String, page: Int, pageSize: Int, tab: String): Result<List<ClientDetail.ViewingItem>> =
        requestList { fetchAllTakeLookList(token, page, pageSize, tab) }

    // 客源变更申请

    suspend fun getClientEditApply(
        token: String,
        page: Int,
        pageSize: Int,
        queryString: String,
        status: String,
        type: String,
        userId: String
    ): Result<List<ClientDetail.Item>> =
        checked { getClientEditApplyResponse(token, page, pageSize, queryString, status, type, userId) }
            .map { it.result ?: emptyList() }

    /** The detail screen pages through a one-item list. */
    suspend fun getClientEditApplyDetail(token: String, id: String): Result<PageData<ClientEditApplyDetail>> =
        checked { getClientEditApplyDetailResponse(token, id) }.map { listOfNotNull(it.result) }

    /**
     * Goes through checked; a null auditorMsg goes through default() first.
     */
    suspend fun checkClientEditApply(token: String, id: String, auditor: String, auditorMsg: String?, userId: String) =
        checked { checkClientEditApplyResponse(token, id, auditor, auditorMsg.default(), userId) }

    // 共享客源

    suspend fun getShareClientList(
        token: String,
        page: Int,
        pageSize: Int,
        queryString: String,
        shareFlag: String
    ): Result<List<ShareClientItem>> = requestList { getShareClientList(token, page, pageSize, queryString, shareFlag) }

    suspend fun getShareClientConsultantList(
        token: String,
        page: Int,
        rows: Int,
        id: String,
        msh: String,
        type: String,
        enPlace: String
    ): Result<Pair<Int?, List<Consultant>>> = request {
        // Unlike the report lists, total stays nullable here, so the caller sees null when the
        // server sends no count; items still default to an empty list.
        getShareClientConsultantList(token, page, rows, id, msh, type, enPlace)
    }.map { it.total to (it.result ?: emptyList()) }

    suspend fun shareClient(token: String, id: String, shareIds: String) = request { shareClient(token, id, shareIds) }

    suspend fun cancelShareClient(token: String, id: String, enPlace: String) = request { cancelShareClient(token, id, enPlace) }

    // 获客

    /** The total count of consultants, from the response, and the page of them. */
    suspend fun getConsultantList(token: String, key: String, page: Int, pageSize: Int): Result<Pair<Int?, List<Consultant>>> =
        request { getConsultantList(token, key, page, pageSize) }.map { it.total to (it.result ?: emptyList()) }

    /**
     * Both acquisition lists use checked and turn a null result into an empty list. They differ in
     * the service call and in passing type or status.
     */
    suspend fun getAcquisitionList(
        token: String,
        page: Int,
        pageSize: Int,
        queryString: String,
        type: String,
        userId: String,
        channel: String
    ): Result<List<AcquisitionItem>> =
        checked { getAcquisitionListResponse(token, page, pageSize, queryString, type, userId, channel) }
            .map { it.result ?: emptyList() }

    suspend fun getMyAcquisitionList(
        token: String,
        page: Int,
        pageSize: Int,
        queryString: String,
        status: String,
        userId: String,
        channel: String
    ): Result<List<AcquisitionItem>> =
        checked { getMyAcquisitionListResponse(token, page, pageSize, queryString, status, userId, channel) }
            .map { it.result ?: emptyList() }

    /** The detail screen pages through a one-item list. */
    suspend fun getAcquisitionDetail(token: String, id: String): Result<List<AcquisitionItem>> =
        request { getAcquisitionDetail(token, id) }.map { listOfNotNull(it.result) }

    suspend fun acquisition(token: String, ids: String, userIds: String) = request { acquisition(token, ids, userIds) }
}
