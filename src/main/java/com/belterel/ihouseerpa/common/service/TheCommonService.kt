/*
 * Declares the app's HTTP API as a Retrofit interface. Each suspend method maps one endpoint under
 * the yw/api path, and Retrofit builds the implementation, turning arguments into query
 * parameters, form fields, multipart parts or raw bodies according to each parameter's annotation.
 * Most calls send the session token as a "token" header. The SMS, login, version check, sign-up
 * and download calls send no token, and three report lookups put it in the query string instead.
 * Replies are wrapped in BaseResponse, with a star projection where only the outcome matters. The
 * methods share no state, so the caller chooses the order, as long as the token is already known.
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
import com.belterel.ihouseerpa.createclient.viewmodel.Counselor
import com.belterel.ihouseerpa.createclient.viewmodel.DictDataItem
import com.belterel.ihouseerpa.createreport.model.CommissionRule
import com.belterel.ihouseerpa.createreport.viewmodel.BankData
import com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectItem
import com.belterel.ihouseerpa.createreport.viewmodel.RemodelCompanyData
import com.belterel.ihouseerpa.home.data.HomeDataItem
import com.belterel.ihouseerpa.home.data.NewHouseItem
import com.belterel.ihouseerpa.home.model.VersionInfo
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.mybroker.Broker
import com.belterel.ihouseerpa.myfollow.viewmodel.SalesAgentItem
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelNodeStateInfo
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.report.data.PrivacyPhoneData
import com.belterel.ihouseerpa.report.data.RemodelReportDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.reportdetail.data.NodeStateInfo
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientItem
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ContractResultInfoData
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNum

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit implements these suspend functions directly, so a non-2xx status is thrown as an
 * HttpException and a network failure as an IOException; callers need error handling around each
 * call. Relative paths are resolved against the base URL set when the Retrofit instance is built.
 */
interface TheCommonService {

    /**
     * Sends no token because it runs before login; Retrofit URL-encodes the phone number into the
     * query string.
     */
    @GET("yw/api/login/sendSms")
    suspend fun sendCode(
        @Query("phone") phone: String
    ): BaseResponse<*>

    //登录
    @FormUrlEncoded
    @POST("yw/api/login/toLogin")
    suspend fun login(
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String,
        @Field("client") client: String = "android"
    ): BaseResponse<Account>

    //文件上传
    @Multipart
    @POST("yw/api/file/upload")
    suspend fun uploadFile(
        @Header("token") token: String,
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseResponse<*>

    @Streaming // 重要：确保大文件下载不会因为内存加载全部数据而 OOM
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody


    /**
     * The token header identifies the account, while name and idNumber go as query parameters; the
     * reply payload is a plain String.
     */
    @GET("yw/api/bd/app/callback")
    suspend fun toAuthenticate(
        @Header("token") token: String,
        @Query("name") name: String,
        @Query("idNumber") idNumber: String,
    ): BaseResponse<String>

    /**
     * Sends no token. The RequestBody goes out unchanged, so the media type chosen by whoever
     * builds it becomes the Content-Type.
     */
    @POST("yw/api/broker/add.do")
    suspend fun signUp(
        @Body body: RequestBody,
    ): BaseResponse<String>

    /**
     * Paged list in which Retrofit converts pageNo and pageSize from Int to text; key is non-null,
     * so the parameter is always present in the query.
     */
    @GET("yw/api/broker/list")
    suspend fun getBrokers(
        @Header("token") token: String,
        @Query("key") key: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<Broker>>

    /**
     * Shares its name with the single-record lookup below, and Kotlin picks between the two by
     * argument list; this overload takes status and paging and returns a list.
     */
    @GET("yw/api/broker/check/list")
    suspend fun getBindCheckList(
        @Header("token") token: String,
        @Query("key") key: String,
        @Query("status") status: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<BindCheck>>

    /**
     * Overload of getBindCheckList that calls the info endpoint with a single id and returns one
     * BindCheck instead of a list.
     */
    @GET("yw/api/broker/check/info")
    suspend fun getBindCheckList(
        @Header("token") token: String,
        @Query("id") id: String
    ): BaseResponse<BindCheck>

    /**
     * Changes a record through a GET, with id, message and status all sent as query parameters;
     * only success or failure is read, hence BaseResponse<*>.
     */
    @GET("yw/api/broker/check")
    suspend fun toCheckBind(
        @Header("token") token: String,
        @Query("id") id: String,
        @Query("message") message: String,
        @Query("status") status: String
    ): BaseResponse<*>

    /**
     * Only brokerId is sent besides the token header; the reply carries no typed payload.
     */
    @GET("yw/api/broker/company/untie")
    suspend fun unBind(
        @Header("token") token: String,
        @Query("brokerId") brokerId: String
    ): BaseResponse<*>

    /**
     * Sends the organization id as a query parameter and ignores the reply payload.
     */
    @GET("yw/api/broker/inner/org")
    suspend fun bindOrganization(
        @Header("token") token: String,
        @Query("id") id: String
    ): BaseResponse<*>

    /**
     * Sends nothing but the token header.
     */
    @GET("yw/api/broker/untie")
    suspend fun unBindOrganization(
        @Header("token") token: String
    ): BaseResponse<*>

    /**
     * The new phone and the code are both sent as query parameters on a GET; the reply has no
     * typed payload.
     */
    @GET("yw/api/broker/updatePhone")
    suspend fun changePhone(
        @Header("token") token: String,
        @Query("phone") phone: String,
        @Query("code") code: String
    ): BaseResponse<*>

    /**
     * Returns the same Account type as login, but it takes an existing token instead of a phone
     * and code, so account data can be reloaded without signing in again.
     */
    @GET("yw/api/login/infoByToken")
    suspend fun refreshUserData(@Header("token") token: String): BaseResponse<Account>

    @FormUrlEncoded
    @POST("yw/api/common/orgInfo")
    suspend fun getOrganizations(
        @Header("token") token: String,
        @Field("type") type: String
    ): BaseResponse<List<OrganizationItem>>

    /**
     * Sends no token, so it can run before login; both values are sent as strings.
     */
    @GET("yw/api/app/version/simple.do")
    suspend fun getVersionInfo(
        @Query("appType") appType: String,
        @Query("versionNum") versionNum: String
    ): BaseResponse<VersionInfo>

    /**
     * itemName filters by name, and pageNo and pageSize page through the results.
     */
    @GET("yw/api/item/list.do")
    suspend fun getBuildingList(
        @Header("token") token: String,
        @Query("itemName") itemName: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<NewHouseItem>>

    /**
     * Fetches a single BuildingDetailData for one itemId, even though the path sits under the
     * customer prefix.
     */
    @GET("yw/api/customer/getItemInfo.do")
    suspend fun getBuildingDetail(
        @Header("token") token: String,
        @Query("itemId") itemId: String
    ): BaseResponse<BuildingDetailData>

    /**
     * Sends only the token; the reply is one HomeDataItem, not a list.
     */
    @GET("yw/api/item/home.do")
    suspend fun getHomeData(
        @Header("token") token: String
    ): BaseResponse<HomeDataItem>

    /**
     * code selects which dictionary comes back as a list of DictDataItem entries.
     */
    @GET("yw/api/dict/list")
    suspend fun fetchDictList(
        @Header("token") token: String,
        @Query("code") code: String
    ): BaseResponse<List<DictDataItem>>

    /**
     * Both id and type are required query parameters; the reply is decoded as PrivacyPhoneData.
     */
    @GET("yw/api/privacy/phone/getPhone")
    suspend fun getPrivacyPhone(
        @Header("token") token: String,
        @Query("id") id: String,
        @Query("type") type: String
    ): BaseResponse<PrivacyPhoneData>


    /**
     * POST with no body parameter, so Retrofit sends an empty request body and the token header is
     * the only input.
     */
    @POST("yw/api/customer/userList")
    suspend fun fetchCounselorList(
        @Header("token") token: String
    ): BaseResponse<List<Counselor>>

    /**
     * 申请查看
     */
    @FormUrlEncoded
    @POST("yw/api/customer/applyLook")
    suspend fun applyLook(
        @Header("token") token: String,
        @Field("customerId") clientId: String,
        @Field("userId") userId: String
    ): BaseResponse<*>

    /**
     * 客户信息面板
     */
    @FormUrlEncoded
    @POST("yw/api/customer/info")
    suspend fun fetchClienDetail(
        @Header("token") token: String,
        @Field("id") clientId: String
    ): BaseResponse<ClientDetail.Item>

    /**
     * 添加跟进
     */
    @FormUrlEncoded
    @POST("yw/api/customer/saveFollow")
    suspend fun saveFollow(
        @Header("token") token: String,
        @Field("id") clientId: String,
        @Field("userId") userId: String,
        @Field("secrecy") secrecy: String,
        @Field("textRemark") textRemark: String
    ): BaseResponse<*>

    /**
     * 添加带看
     */
    @FormUrlEncoded
    @POST("yw/api/customer/saveTakeLook")
    suspend fun submitViewing(
        @Header("token") token: String,
        @FieldMap viewing: Map<String, String>
    ): BaseResponse<*>

    /**
     * customerId defaults to null, and Retrofit drops null query values, so a call without it
     * sends no customerId parameter at all. When an id is passed, it is added to the query.
     */
    @GET("yw/api/customer/followList")
    suspend fun fetchtFollowList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("customerId") customerId: String? = null
    ): BaseResponse<List<ClientDetail.FollowItem>>

    /**
     * Returns the same item type as fetchtFollowList from a different path, with a required tab
     * string instead of the optional customerId.
     */
    @GET("yw/api/customer/allFollowList")
    suspend fun fetchtAllFollowList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tab") tab: String
    ): BaseResponse<List<ClientDetail.FollowItem>>

    /**
     * Handles a null customerId the same way as fetchtFollowList: when it is left out, the request
     * is sent without that parameter.
     */
    @GET("yw/api/customer/takeLookList")
    suspend fun fetchTakeLookList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("customerId") customerId: String? = null
    ): BaseResponse<List<ClientDetail.ViewingItem>>

    /**
     * Returns the same item type as fetchTakeLookList, selected by a required tab instead of a
     * customer.
     */
    @GET("yw/api/customer/allTakeLookList")
    suspend fun fetchAllTakeLookList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tab") tab: String
    ): BaseResponse<List<ClientDetail.ViewingItem>>

    /**
     * 转移客户
     */
    @FormUrlEncoded
    @POST("yw/api/customer/saveMove")
    suspend fun transferClient(
        @Header("token") token: String,
        @Field("customerId") customerId: String,
        @Field("userId") userId: String
    ): BaseResponse<*>

    /**
     * 代录
     */
    @FormUrlEncoded
    @POST("yw/api/customer/checkCustomer")
    suspend fun checkClient(
        @Header("token") token: String,
        @FieldMap body: Map<String, String>
    ): BaseResponse<Any>

    /**
     * 创建或编辑
     */
    @FormUrlEncoded
    @POST("yw/api/customer/saveOrUpdate")
    suspend fun saveOrEidtClient(
        @Header("token") token: String,
        @FieldMap map: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse<Any>

    /**
     * queryString comes before the paging arguments but defaults to null. A caller that skips it
     * must name pageNo and pageSize, and a null value leaves the parameter out.
     */
    @GET("yw/api/customer/list")
    suspend fun fetchClientList(
        @Header("token") token: String,
        @Query("queryString") queryString: String? = null,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<List<Client.Item>>

    @FormUrlEncoded
    @POST("yw/api/customer/proxyList")
    suspend fun fetchSalesAgent(
        @Header("token") token: String,
        @Field("flag") flag: String? = null
    ): BaseResponse<List<SalesAgentItem>>

    /**
     * Follows fetchClientList's handling of the optional queryString, and also requires type and
     * userId on every call.
     */
    @GET("yw/api/myCustomer/list")
    suspend fun fetchClientToMeList(
        @Header("token") token: String,
        @Query("queryString") queryString: String? = null,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String,
        @Query("userId") userId: String

    ): BaseResponse<List<Client.Item>>

    /**
     * userIds is one string field, so any set of users must already be joined into that single
     * value by the caller.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/shareCustomer")
    suspend fun shareClient(
        @Header("token") token: String,
        @Field("id") id: String,
        @Field("userIds") userIds: String
    ): BaseResponse<*>

    /**
     * Paging values go as form fields here rather than query parameters, with the Ints converted
     * to text.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/shList")
    suspend fun getClientEditApply(
        @Header("token") token: String,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("queryString") queryString: String,
        @Field("status") status: String,
        @Field("type") type: String,
        @Field("userId") userId: String,
    ): BaseResponse<List<ClientDetail.Item>>

    /**
     * Sends the audit decision as four form fields; only the outcome is read from the reply.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/sh")
    suspend fun checkClientEditApply(
        @Header("token") token: String,
        @Field("id") id: String,
        @Field("auditor") auditor: String,
        @Field("auditorMsg") auditorMsg: String,
        @Field("userId") userId: String,
    ): BaseResponse<*>

    /**
     * Posts one id as a form field and decodes the reply as a single ClientEditApplyDetail.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/shDetail")
    suspend fun getClientEditApplyDetail(
        @Header("token") token: String,
        @Field("id") id: String,
    ): BaseResponse<ClientEditApplyDetail>

    /**
     * All five arguments are required query parameters on a GET.
     */
    @GET("yw/api/adminCustomer/list")
    suspend fun getShareClientList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryString") queryString: String,
        @Query("shareFlag") shareFlag: String,
    ): BaseResponse<List<ShareClientItem>>

    @POST("yw/api/adminCustomer/yxgwList")
    suspend fun getShareClientConsultantList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("id") id: String,
        @Query("queryString") queryString: String,
        @Query("type") type: String,
        @Query("userId") userId: String,
    ): BaseResponse<List<Consultant>>

    /**
     * Sends id and userId as form fields; the reply payload is not read.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/cancelShare")
    suspend fun cancelShareClient(
        @Header("token") token: String,
        @Field("id") id: String,
        @Field("userId") userId: String,
    ): BaseResponse<*>

    /**
     * Uses the same POST-with-query pattern as getShareClientConsultantList: key and the paging
     * values go in the URL with an empty body.
     */
    @POST("yw/api/adminCustomer/userList")
    suspend fun getConsultantList(
        @Header("token") token: String,
        @Query("key") key: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<List<Consultant>>

    /**
     * selectType and the paging values are required. The five filters default to null and each is
     * sent only when given, so callers can pass any subset as named arguments.
     */
    @GET("yw/api/filing/list")
    suspend fun getReportList(
        @Header("token") token: String,
        @Query("selectType") selectType: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("key") key: String? = null,
        @Query("nodeId") nodeId: String? = null,
        @Query("visitStatus") visitStatus: String? = null,
        @Query("checkStatus") checkStatus: String? = null,
        @Query("followStatus") followStatus: String? = null
    ): BaseResponse<List<ReportDataItem>>

    /**
     * Matches getAcquisitionList in shape but uses the myCustomer path and filters by status
     * instead of type.
     */
    @GET("yw/api/myCustomer/onlineUserList")
    suspend fun getMyAcquisitionList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryString") queryString: String,
        @Query("status") status: String,
        @Query("userId") userId: String,
        @Query("channel") channel: String
    ): BaseResponse<List<AcquisitionItem>>

    /**
     * Uses the adminCustomer path and takes type where getMyAcquisitionList takes status; both
     * return AcquisitionItem lists.
     */
    @GET("yw/api/adminCustomer/onlineUserList")
    suspend fun getAcquisitionList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryString") queryString: String,
        @Query("type") type: String,
        @Query("userId") userId: String,
        @Query("channel") channel: String
    ): BaseResponse<List<AcquisitionItem>>

    /**
     * Posts one id as a form field and returns a single AcquisitionItem, the same type the list
     * calls return.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/onlineUserInfo")
    suspend fun getAcquisitionDetail(
        @Header("token") token: String,
        @Field("id") id: String
    ): BaseResponse<AcquisitionItem>

    /**
     * ids and userIds are each one string field, so both sets must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("yw/api/adminCustomer/shareOnlineUser")
    suspend fun acquisition(
        @Header("token") token: String,
        @Field("ids") ids: String,
        @Field("userIds") userIds: String
    ): BaseResponse<*>

    @GET
    suspend fun commonGet(
        @Url fileUrl: String,
        @Header("token") token: String,
        @QueryMap map: Map<String, String>
    ): BaseResponse<*>

    /**
     * type defaults to null and is then left out of the query.
     */
    @GET("yw/api/filing/info")
    suspend fun getReportDetail(
        @Header("token") token: String,
        @Query("id") id: String,
        @Query("type") type: String? = null
    ): BaseResponse<ReportDetail>

    /**
     * signTime is passed through as text, so its format is set by the caller.
     */
    @GET("yw/api/filing/protocol")
    suspend fun getCommissionProtocol(
        @Header("token") token: String,
        @Query("id") id: String,
        @Query("signTime") signTime: String
    ): BaseResponse<CommissionRule>

    /**
     * Ends or changes a report's follow status through a GET whose three inputs are all query
     * parameters.
     */
    @GET("yw/api/filing/follow/status")
    suspend fun toEndReport(
        @Header("token") token: String,
        @Query("id") id: String,
        @Query("message") message: String,
        @Query("status") status: String
    ): BaseResponse<*>

    /**
     * amount is a String, so the caller controls how the number is formatted before sending.
     */
    @GET("yw/api/filing/amount")
    suspend fun saveCommission(
        @Header("token") token: String,
        @Query("id") id: String,
        @Query("amount") amount: String,
        @Query("type") type: String
    ): BaseResponse<*>

    /**
     * name is a required query value; the reply is a list of BankData.
     */
    @GET("yw/api/loan/report/companyList")
    suspend fun getBankList(
        @Header("token") token: String,
        @Query("name") name: String
    ): BaseResponse<List<BankData>>

    /**
     * The caller builds the whole request body, including its media type.
     */
    @POST("yw/api/loan/report/add")
    suspend fun createLoanReport(
        @Header("token") token: String,
        @Body body: RequestBody
    ): BaseResponse<*>

    /**
     * Calls the same endpoint as getRemodelReportNodeInfo, and only the map's value type differs,
     * so the converter decodes each entry as NodeStateInfo under the keys the server returns.
     */
    @GET("yw/api/node/data/list")
    suspend fun getReportNodeInfo(
        @Header("token") token: String,
        @Query("mainId") mainId: String
    ): BaseResponse<Map<String, NodeStateInfo>>

    /**
     * Takes one id and returns a single ContractResultInfoData.
     */
    @GET("yw/api/filing/contractByHouseId")
    suspend fun getContract(
        @Header("token") token: String,
        @Query("id") id: String
    ): BaseResponse<ContractResultInfoData>

    /**
     * Sends a caller-built RequestBody; only the outcome is read.
     */
    @POST("yw/api/filing/check")
    suspend fun checkReport(
        @Header("token") token: String,
        @Body body: RequestBody
    ): BaseResponse<*>

    /**
     * Returns ReportChooseBuildingNum entries for the given id.
     */
    @GET("yw/api/filing/buildList")
    suspend fun getBuildingNum(
        @Header("token") token: String,
        @Query("id") id: String
    ): BaseResponse<List<ReportChooseBuildingNum>>

    /**
     * Returns the same ReportChooseBuildingNum type as getBuildingNum, but is keyed by buildId
     * instead of id.
     */
    @GET("yw/api/filing/unitList")
    suspend fun getHouseNum(
        @Header("token") token: String,
        @Query("buildId") buildId: String
    ): BaseResponse<List<ReportChooseBuildingNum>>

    /**
     * Same path as getReportNodeInfo, with map values decoded as RemodelNodeStateInfo instead.
     */
    @GET("yw/api/node/data/list")
    suspend fun getRemodelReportNodeInfo(
        @Header("token") token: String,
        @Query("mainId") mainId: String
    ): BaseResponse<Map<String, RemodelNodeStateInfo>>

    /**
     * Only the paging values are required. Each of the six filters defaults to null and is left
     * out of the query unless given.
     */
    @GET("yw/api/decoration/list")
    suspend fun getRemodelReportList(
        @Header("token") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("brokerId") brokerId: String? = null,
        @Query("dataStatus") dataStatus: String? = null,
        @Query("key") key: String? = null,
        @Query("nodeId") nodeId: String? = null,
        @Query("selectType") selectType: String? = null,
        @Query("sysOrgCode") sysOrgCode: String? = null,
    ): BaseResponse<List<RemodelReportDataItem>>

    /**
     * name is a required query value; the reply is a list of RemodelCompanyData.
     */
    @GET("yw/api/decoration/companyList")
    suspend fun getRemodelCompanyList(
        @Header("token") token: String,
        @Query("name") name: String
    ): BaseResponse<List<RemodelCompanyData>>

    /**
     * Takes one id and returns a single RemodelReportDetail.
     */
    @GET("yw/api/decoration/info")
    suspend fun getRemodelReportDetail(
        @Header("token") token: String,
        @Query("id") id: String
    ): BaseResponse<RemodelReportDetail>

    /**
     * Unlike toEndReport, the input here is a caller-built RequestBody sent by POST, not query
     * parameters.
     */
    @POST("yw/api/decoration/status")
    suspend fun toEndRemodelReport(
        @Header("token") token: String,
        @Body body: RequestBody
    ): BaseResponse<*>

    /**
     * Sends the caller-built body as-is to the decoration add endpoint.
     */
    @POST("yw/api/decoration/add.do")
    suspend fun createRemodelReport(
        @Header("token") token: String,
        @Body body: RequestBody
    ): BaseResponse<*>

    /**
     * Takes the same RequestBody form as createRemodelReport but posts to the filing path.
     */
    @POST("yw/api/filing/add")
    suspend fun createReport(
        @Header("token") token: String,
        @Body body: RequestBody
    ): BaseResponse<*>

    /**
     * The token goes as a query parameter named token, not as a header; moving it to a header
     * would change what the server receives.
     */
    @GET("yw/api/filing/itemList")
    suspend fun getProjects(
        @Query("token") token: String,
        @Query("brokerId") brokerId: String,
        @Query("itemName") itemName: String
    ): BaseResponse<List<ChooseProjectItem>>

    /**
     * Also sends the token in the query string, and returns the same OrganizationItem type as
     * getOrganizations.
     */
    @GET("yw/api/depart/orgTree")
    suspend fun getReportOrgs(
        @Query("token") token: String,
        @Query("type") type: String
    ): BaseResponse<List<OrganizationItem>>

    /**
     * The Kotlin parameter brokerId is sent under the query key orgCode. The return type is
     * written fully qualified because the imported Broker is the mybroker one, a different type.
     */
    @GET("yw/api/depart/userList")
    suspend fun getReportUsers(
        @Query("token") token: String,
        @Query("orgCode") brokerId: String
    ): BaseResponse<List<com.belterel.ihouseerpa.createreport.viewmodel.Broker>>

    /**
     * The Kotlin names differ from the wire names: clientId is sent as customerId and ableFlag as
     * flag.
     */
    @FormUrlEncoded
    @POST("yw/api/customer/saveUpOrDown")
    suspend fun ableOrDisable(
        @Header("token") token: String,
        @Field("customerId") clientId: String,
        @Field("flag") ableFlag: String,
        @Field("userId") userId: String
    ): BaseResponse<*>

    /**
     * Writes to the node/data path that getReportNodeInfo and getRemodelReportNodeInfo read from,
     * using a caller-built body.
     */
    @POST("yw/api/node/data/add")
    suspend fun saveReportNodeInfo(
        @Header("token") token: String,
        @Body body: RequestBody
    ): BaseResponse<*>
}
