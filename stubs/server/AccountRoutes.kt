// The backend replacement's account, verification, organization and broker endpoints (see ErpServer.kt).
package erpstub

private val checkTitles = mapOf("1" to "待审核", "2" to "已通过", "3" to "已驳回", "4" to "已解绑")

/** An 18-character ID number whose last character is its ISO 7064 check digit. */
fun validIdNumber(id: String): Boolean {
    if (!Regex("^\\d{17}[\\dXx]$").matches(id)) return false
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
    return "10X98765432"[sum % 11] == id[17].uppercaseChar()
}

private fun State.bindCheck(a: BindApplication) = mapOf(
    "id" to a.id, "checkStatus" to a.status, "checkStatus_Title" to checkTitles[a.status],
    "sysOrgCode" to a.orgCode, "sysOrgCode_Title" to orgName(a.orgCode), "phone" to a.user.phone,
    "name" to (a.user.realname ?: a.user.phone), "authTime" to a.authTime, "idNumber" to a.user.idNumber,
    "checkDataVos" to if (a.reviewTime == null) null else listOf(
        mapOf("node" to 1, "title" to "审核", "type" to 1, "value" to "${if (a.status == "3") "驳回" else "通过"}（${a.reviewer}）"),
        mapOf("node" to 2, "title" to "审核时间", "type" to 1, "value" to a.reviewTime),
        mapOf("node" to 3, "title" to "意见", "type" to 1, "value" to a.opinion),
    ),
)

fun ErpServer.accountRoutes() {
    route("login/sendSms") { state.sendSms(need("phone")); "发送成功" }
    route("login/toLogin") {
        val phone = need("phone")
        state.useSms(phone, param("smsCode").orEmpty())
        val user = state.userByPhone(phone) ?: throw ApiError("该手机号未注册，请先注册")
        user.account(state.signIn(user), state)
    }
    route("login/infoByToken") { state.user(this).account(token!!, state) }
    route("broker/add.do") {
        val phone = need("phone")
        state.useSms(phone, param("smsCode").orEmpty())
        if (state.userByPhone(phone) != null) throw ApiError("该手机号已注册，请直接登录")
        state.users += User(state.newId("U"), phone, null, level = "5", identity = "1")
        "注册成功"
    }
    route("broker/updatePhone") {
        val user = state.user(this)
        val phone = need("phone")
        state.useSms(phone, param("code").orEmpty())
        if (state.userByPhone(phone) != null) throw ApiError("该手机号已被使用")
        user.phone = phone
        "修改成功"
    }
    route("bd/app/callback") {
        val user = state.user(this)
        val name = need("name")
        val idNumber = need("idNumber")
        if (!validIdNumber(idNumber)) throw ApiError("身份证号码不正确")
        user.realname = name
        user.idNumber = idNumber.uppercase()
        "实名认证成功"
    }
    route("common/orgInfo") { state.user(this); state.organizations }
    route("broker/inner/org") {
        val user = state.user(this)
        val orgCode = need("id")
        state.org(orgCode) ?: throw ApiError("机构不存在")
        if (user.checkStatus == "2") throw ApiError("已绑定机构，请先解绑")
        user.orgCode = orgCode
        user.checkStatus = "1"
        state.applications += BindApplication(state.newId("B"), user, orgCode, now())
        "申请成功"
    }
    route("broker/untie") {
        val user = state.user(this)
        if (user.orgCode == null) throw ApiError("未绑定机构")
        state.applications.filter { it.user == user && it.status == "2" }.forEach { it.status = "4" }
        user.orgCode = null
        user.checkStatus = null
        "解绑成功"
    }
    route("broker/list") {
        val me = state.user(this)
        val key = param("key").orEmpty()
        state.users.filter { it.identity == "1" && it.checkStatus == "2" && state.manages(me, it.orgCode) }
            .filter { key.isEmpty() || it.phone.contains(key) || it.realname.orEmpty().contains(key) }
            .page(this) {
                mapOf("id" to it.id, "name" to (it.realname ?: it.phone), "phone" to it.phone, "sysOrgCode" to it.orgCode,
                    "sysOrgCode_Title" to state.orgName(it.orgCode!!), "authTime" to it.authTime, "idNumber" to it.idNumber)
            }
    }
    route("broker/check/list") {
        val me = state.user(this)
        val key = param("key").orEmpty()
        val status = param("status").orEmpty()
        state.applications.filter { state.manages(me, it.orgCode) && (status.isEmpty() || it.status == status) }
            .filter { key.isEmpty() || it.user.phone.contains(key) || it.user.realname.orEmpty().contains(key) }
            .reversed().page(this) { state.bindCheck(it) }
    }
    route("broker/check/info") { state.bindCheck(state.application(this, need("id"))) }
    route("broker/check") {
        val me = state.user(this)
        val a = state.application(this, need("id"))
        if (a.status != "1") throw ApiError("该申请已审核")
        val pass = need("status") == "1"
        a.status = if (pass) "2" else "3"
        a.reviewer = me.realname ?: me.phone
        a.reviewTime = now()
        a.opinion = param("message")
        a.user.checkStatus = a.status
        if (pass) a.user.authTime = a.reviewTime
        state.messages += a.user.id to "您绑定${state.orgName(a.orgCode)}的申请${if (pass) "已通过" else "未通过"}"
        "审核成功"
    }
    route("broker/company/untie") {
        val me = state.user(this)
        val id = need("brokerId")
        // Either the broker's id or the id of the application that bound the broker.
        val broker = state.users.firstOrNull { it.id == id } ?: state.applications.firstOrNull { it.id == id }?.user
        if (broker == null || broker.checkStatus != "2" || !state.manages(me, broker.orgCode)) throw ApiError("该经纪人不在本机构")
        state.applications.filter { it.user == broker && it.status == "2" }.forEach { it.status = "4" }
        broker.orgCode = null
        broker.checkStatus = null
        "解绑成功"
    }
    route("customer/userList") {
        state.user(this)
        state.users.filter { it.level == "7" }.map {
            mapOf("id" to it.id, "realName" to it.realname, "chatUrl" to null, "phone" to it.phone, "avatar" to null)
        }
    }
}

/** The bind application [id], which the caller must manage. */
private fun State.application(call: Call, id: String): BindApplication {
    val me = user(call)
    return applications.firstOrNull { it.id == id && manages(me, it.orgCode) } ?: throw ApiError("申请不存在")
}
