// The backend replacement's client endpoints (see ErpServer.kt): consultants' clients, their
// follow-ups and viewings, and the change applications that an administrator audits.
package erpstub

import com.google.gson.JsonObject

/** The fields a client form sends and the dictionary each coded one is titled from. */
private val clientFields = listOf("name", "phone", "sex", "source", "type", "area", "houseType", "furnish", "aim", "community",
    "remark", "totalpriceStart", "totalpriceEnd", "acreageStart", "acreageEnd", "floorStart", "floorEnd")
private val dictOf = mapOf("source" to "kehusource", "type" to "projecttype", "area" to "kehuarea", "houseType" to "hx",
    "furnish" to "zx", "aim" to "md")
private val applicationTitles = mapOf("1" to "查看申请", "3" to "编辑申请", "4" to "置为有效", "5" to "置为无效", "6" to "删除申请", "7" to "移交申请")
private val auditTitles = mapOf("1" to "待审核", "2" to "已通过", "3" to "已驳回")

/** A client of a consultant (its owner), with what its form holds. */
class Customer(val id: String, var ownerId: String, val createBy: String, val createTime: String) {
    val data = LinkedHashMap<String, String?>()
    var status = "1"  // 1 valid, 0 invalid
    /** Consultants the client is shared with. */
    val sharedWith = LinkedHashSet<String>()
}

/** A change to a client that waits for an administrator: [type] as the application tabs name them. */
class ClientApplication(
    val id: String, val type: String, val customer: Customer, val applicant: String, val createTime: String,
    val before: Map<String, String?>, val after: Map<String, String?>, val target: String? = null,
) {
    var status = "1"
    var auditor: String? = null
    var auditTime: String? = null
    var auditorMsg: String? = null
}

/** A follow-up or a viewing of a client, as its author entered it. */
class ClientRecord(val id: String, val customerId: String, val userId: String, val createTime: String, val data: Map<String, String?>)

fun State.loadCustomers(seed: JsonObject) {
    seed.getAsJsonArray("customers")?.map { it.asJsonObject }?.forEach { o ->
        val c = Customer(o.str("id")!!, o.str("ownerId")!!, o.str("createBy")!!, o.str("createTime")!!)
        c.status = o.str("status") ?: "1"
        o.getAsJsonObject("data").entrySet().forEach { (k, v) -> c.data[k] = v.asString }
        customers += c
    }
}

fun State.dictText(code: String, value: String?): String? =
    dicts.getAsJsonArray(code)?.map { it.asJsonObject }?.firstOrNull { it.str("itemValue") == value }?.str("itemText")

fun State.seesClient(user: User, c: Customer) = user.level == "0" || c.ownerId == user.id || user.id in c.sharedWith

fun State.looks(user: User, c: Customer) = user.level == "0" || c.ownerId == user.id ||
    clientApplications.any { it.type == "1" && it.status == "2" && it.customer == c && it.applicant == user.id }

fun State.client(call: Call, id: String?): Customer {
    val me = user(call)
    return customers.firstOrNull { it.id == id && seesClient(me, it) } ?: throw ApiError("客户不存在")
}

/** The client as the lists and the detail show it to [me]: titled, and its phone masked unless [me] may look. */
fun State.clientItem(c: Customer, me: User, data: Map<String, String?> = c.data): MutableMap<String, Any?> {
    val item = LinkedHashMap<String, Any?>(data)
    fun range(a: String, unit: String) = listOfNotNull(data["${a}Start"], data["${a}End"]).takeIf { it.isNotEmpty() }?.joinToString("-", postfix = unit)
    dictOf.forEach { (field, code) -> item["${field}_Title"] = dictText(code, data[field]) }
    val phone = data["phone"].orEmpty()
    item += mapOf(
        "id" to c.id, "status" to c.status, "status_Title" to if (c.status == "1") "有效" else "无效",
        "userId" to c.ownerId, "userId_Title" to userById(c.ownerId)?.realname, "sex_Title" to if (data["sex"] == "2") "女" else "男",
        "community_Title" to data["community"], "totalprice" to range("totalprice", "万"), "acreage" to range("acreage", "㎡"),
        "floor" to range("floor", "层"), "phone" to if (looks(me, c) || phone.length < 11) phone else phone.take(3) + "****" + phone.takeLast(4),
        "takeLookNum" to viewings.count { it.customerId == c.id },
        "follow" to follows.lastOrNull { it.customerId == c.id }?.createTime?.take(10),
    )
    return item
}

private fun State.recordItem(r: ClientRecord, me: User) = LinkedHashMap<String, Any?>(r.data).apply {
    this += mapOf(
        "id" to r.id, "customerId" to r.customerId, "customerId_Title" to customers.firstOrNull { it.id == r.customerId }?.data?.get("name"),
        "userId" to r.userId, "userId_Title" to userById(r.userId)?.realname, "createTime" to r.createTime, "mine" to (r.userId == me.id),
        "secrecy_Title" to if (r.data["secrecy"] == "1") "私密" else "公开", "day_Title" to mapOf("1" to "上午", "2" to "下午")[r.data["day"]],
        "proxyId_Title" to r.data["proxyId"]?.let { id -> projects.firstOrNull { it.str("id") == id }?.str("promoteName") },
    )
}

/** A page of [records], each item carrying how many there are, which the lists' headers show. */
private fun State.recordPage(call: Call, records: List<ClientRecord>, me: User) =
    records.page(call) { recordItem(it, me).apply { this["total"] = records.size } }

/** The follow-ups (or viewings) in [records] that [me] may read: private ones only by their author. */
private fun State.readable(records: List<ClientRecord>, me: User) =
    records.filter { it.data["secrecy"] != "1" || it.userId == me.id || me.level == "0" }.sortedByDescending { it.createTime }

private fun State.carryOut(a: ClientApplication) {
    val c = a.customer
    when (a.type) {
        "3" -> c.data.putAll(a.after)
        "4" -> c.status = "1"
        "5" -> c.status = "0"
        "6" -> customers.remove(c)
        "7" -> c.ownerId = a.target!!
    }
}

fun ErpServer.clientRoutes() {
    route("dict/list") { state.user(this); state.dicts.getAsJsonArray(need("code")) ?: throw ApiError("字典不存在") }
    fun Call.clients(visible: List<Customer>, me: User): Page {
        val key = param("queryString").orEmpty()
        return visible.filter { key.isEmpty() || it.data["name"].orEmpty().contains(key) || it.data["phone"].orEmpty().contains(key) }
            .sortedByDescending { it.createTime }.page(this) { state.clientItem(it, me) }
    }
    route("customer/list") {
        val me = state.user(this)
        clients(state.customers.filter { state.seesClient(me, it) }, me)
    }
    route("myCustomer/list") {
        val me = state.user(this)
        val userId = param("userId")?.takeIf { it.isNotEmpty() } ?: me.id
        clients(state.customers.filter { if (need("type") == "1") it.ownerId == userId else it.createBy == userId }, me)
    }
    route("customer/checkCustomer") {
        state.user(this)
        val id = param("id")
        val phone = param("phone").orEmpty()
        state.customers.firstOrNull { it.id != id && phone.isNotEmpty() && it.data["phone"] == phone }
            ?.let { throw ApiError("该手机号已登记为客户${it.data["name"]}") }
        state.customers.firstOrNull { it.id != id && it.data["name"] == need("name") }
            ?.let { throw ApiError("已有同名客户${it.data["name"]}，是否继续添加?", 600) }
        "可以添加"
    }
    route("customer/saveOrUpdate") {
        val me = state.user(this)
        val fields = clientFields.mapNotNull { f -> param(f)?.let { f to it } }.toMap()
        if (fields["name"].isNullOrBlank()) throw ApiError("请输入客户姓名")
        fields["phone"]?.let { phone ->
            requireMobile(phone)
            if (state.customers.any { it.id != param("id") && it.data["phone"] == phone }) throw ApiError("该手机号已登记为客户")
        }
        val id = param("id")
        if (id.isNullOrEmpty()) {
            val owner = state.userById(need("userId"))?.takeIf { it.level == "7" } ?: throw ApiError("请选择严选顾问")
            val c = Customer(state.newId("K"), owner.id, me.id, now())
            c.data.putAll(fields)
            param("onlineUserId")?.takeIf { it.isNotEmpty() }?.let { state.leadMadeClient(me, it) }
            state.customers += c
            return@route "保存成功"
        }
        val c = state.client(this, id)
        if (me.level != "0" && c.ownerId != me.id) throw ApiError("无编辑权限")
        val after = c.data + fields
        if (me.level == "0") {
            c.data.putAll(fields)
            "保存成功"
        } else {
            state.clientApplications += ClientApplication(state.newId("CA"), "3", c, me.id, now(), LinkedHashMap(c.data), after)
            Message("已提交编辑申请，等待审核")
        }
    }
    route("customer/info") {
        val me = state.user(this)
        val c = state.client(this, need("id"))
        val manages = me.level == "0" || c.ownerId == me.id
        state.clientItem(c, me) + mapOf(
            "editPermission" to manages, "movePermission" to manages, "lookPermission" to state.looks(me, c),
            "followList" to state.readable(state.follows.filter { it.customerId == c.id }, me).take(3).map { state.recordItem(it, me) },
            "takeLookList" to state.viewings.filter { it.customerId == c.id }.sortedByDescending { it.createTime }.take(3).map { state.recordItem(it, me) },
        )
    }
    fun Call.application(type: String, c: Customer, me: User, target: String? = null): Any {
        if (state.clientApplications.any { it.customer == c && it.type == type && it.status == "1" && it.applicant == me.id })
            throw ApiError("已提交过${applicationTitles[type]}，请等待审核")
        state.clientApplications += ClientApplication(state.newId("CA"), type, c, me.id, now(), LinkedHashMap(c.data), LinkedHashMap(c.data), target)
        return Message("已提交${applicationTitles[type]}，等待审核")
    }
    route("customer/applyLook") {
        val me = state.user(this)
        val c = state.client(this, need("customerId"))
        if (state.looks(me, c)) throw ApiError("已有查看权限")
        application("1", c, me)
    }
    route("customer/saveUpOrDown") {
        val me = state.user(this)
        val c = state.client(this, need("customerId"))
        val type = if (need("flag") == "1") "4" else "5"
        when {
            me.level == "0" -> { c.status = if (type == "4") "1" else "0"; "设置成功" }
            c.ownerId == me.id -> application(type, c, me)
            else -> throw ApiError("无操作权限")
        }
    }
    route("customer/saveMove") {
        val me = state.user(this)
        val c = state.client(this, need("customerId"))
        val target = state.userById(need("userId"))?.takeIf { it.level == "7" } ?: throw ApiError("请选择严选顾问")
        if (target.id == c.ownerId) throw ApiError("该客户已属于${target.realname}")
        when {
            me.level == "0" -> { c.ownerId = target.id; "移交成功" }
            c.ownerId == me.id -> application("7", c, me, target.id)
            else -> throw ApiError("无移交权限")
        }
    }
    route("customer/saveFollow") {
        val me = state.user(this)
        val c = state.client(this, need("id"))
        state.follows += ClientRecord(state.newId("FL"), c.id, me.id, now(), mapOf("secrecy" to param("secrecy"), "textRemark" to need("textRemark")))
        "保存成功"
    }
    route("customer/saveTakeLook") {
        val me = state.user(this)
        val c = state.client(this, need("customerId"))
        val data = listOf("day", "files", "imgs", "proxyId", "textRemark").associateWith { param(it) }
        val time = param("createTime") ?: now()
        val id = param("id")
        if (id.isNullOrEmpty()) state.viewings += ClientRecord(state.newId("TL"), c.id, me.id, time, data)
        else {
            val i = state.viewings.indexOfFirst { it.id == id && it.userId == me.id }.takeIf { it >= 0 } ?: throw ApiError("带看不存在")
            state.viewings[i] = ClientRecord(id, c.id, me.id, time, data)
        }
        "保存成功"
    }
    route("customer/proxyList") {
        state.user(this)
        state.projects.map { mapOf("id" to it.str("id"), "name" to it.str("promoteName")) }
    }
    route("customer/followList") {
        val me = state.user(this)
        val c = state.client(this, need("customerId"))
        state.readable(state.follows.filter { it.customerId == c.id }, me).let { state.recordPage(this, it, me) }
    }
    route("customer/allFollowList") {
        val me = state.user(this)
        state.follows.filter { it.userId == me.id }.sortedByDescending { it.createTime }.let { state.recordPage(this, it, me) }
    }
    route("customer/takeLookList") {
        val me = state.user(this)
        val c = state.client(this, need("customerId"))
        state.viewings.filter { it.customerId == c.id }.sortedByDescending { it.createTime }.let { state.recordPage(this, it, me) }
    }
    route("customer/allTakeLookList") {
        val me = state.user(this)
        state.viewings.filter { it.userId == me.id }.sortedByDescending { it.createTime }.let { state.recordPage(this, it, me) }
    }
    route("adminCustomer/shList") {
        val me = state.user(this)
        val userId = param("userId").orEmpty()
        if (userId.isEmpty() && me.level != "0") throw ApiError("无审核权限")
        val key = param("queryString").orEmpty()
        state.clientApplications.filter {
            (userId.isEmpty() || it.applicant == userId) && it.status == (param("status") ?: it.status) && it.type == (param("type") ?: it.type) &&
                (key.isEmpty() || it.after["name"].orEmpty().contains(key))
        }.sortedByDescending { it.createTime }.page(this) { a ->
            state.clientItem(a.customer, me, a.after).apply { this["id"] = a.id; this["userId_Title"] = state.userById(a.applicant)?.realname }
        }
    }
    fun Call.clientApplication(): ClientApplication {
        val me = state.user(this)
        val id = need("id")
        return state.clientApplications.firstOrNull { it.id == id && (me.level == "0" || it.applicant == me.id) } ?: throw ApiError("申请不存在")
    }
    route("adminCustomer/shDetail") {
        val me = state.user(this)
        val a = clientApplication()
        mapOf(
            "type" to a.type, "type_Title" to applicationTitles[a.type], "reason" to a.auditorMsg,
            "shStatus" to a.status, "shStatus_Title" to auditTitles[a.status], "shr" to a.auditor, "shr_Title" to a.auditor?.let { state.userById(it)?.realname },
            "shDate" to a.auditTime, "source" to a.applicant, "source_Title" to state.userById(a.applicant)?.realname,
            "preInfo" to state.clientItem(a.customer, me, a.before), "afterInfo" to state.clientItem(a.customer, me, a.after),
        )
    }
    route("adminCustomer/sh") {
        val me = state.user(this)
        if (me.level != "0") throw ApiError("无审核权限")
        val a = clientApplication()
        if (a.status != "1") throw ApiError("该申请已审核")
        val verdict = need("auditor")
        if (verdict !in listOf("2", "3")) throw ApiError("审核结果不正确")
        if (verdict == "3" && param("auditorMsg").isNullOrBlank()) throw ApiError("请输入驳回原因")
        a.status = verdict
        a.auditor = me.id
        a.auditTime = now()
        a.auditorMsg = param("auditorMsg")
        if (verdict == "2") state.carryOut(a)
        "审核成功"
    }
}
