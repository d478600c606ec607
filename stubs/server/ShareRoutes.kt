// The backend replacement's sharing endpoints (see ErpServer.kt): an administrator shares clients
// with consultants and assigns leads (customers won online) to them, who turn leads into clients.
package erpstub

import com.google.gson.JsonObject

private val leadTitles = mapOf("1" to "待分配", "2" to "已分配未完善", "3" to "已完善")
private val channelTitles = mapOf("1" to "预售", "2" to "电话")

/** A customer won online, waiting to be assigned to a consultant and made a client. */
class Lead(val id: String, val data: Map<String, String?>) {
    var status = data["status"] ?: "1"
    var consultant: String? = data["sysUserId"]
    var assignTime: String? = data["fpDate"]
}

fun State.loadLeads(seed: JsonObject) {
    seed.getAsJsonArray("leads")?.map { it.asJsonObject }?.forEach { o ->
        leads += Lead(o.str("id")!!, o.entrySet().associate { it.key to it.value.asString })
    }
}

private fun State.leadItem(l: Lead) = LinkedHashMap<String, Any?>(l.data).apply {
    this += mapOf(
        "id" to l.id, "status" to l.status, "type" to l.status, "status_Title" to leadTitles[l.status],
        "sysUserId" to l.consultant, "sysUserId_Title" to l.consultant?.let { userById(it)?.realname }, "fpDate" to l.assignTime,
        "channel_Title" to channelTitles[l.data["channel"]], "houseType_Title" to dictText("hx", l.data["houseType"]),
        "intentionArea_Title" to dictText("kehuarea", l.data["intentionArea"]),
        "itemId_Title" to l.data["itemId"]?.let { id -> projects.firstOrNull { it.str("id") == id }?.str("promoteName") },
        "loanFlag_Title" to if (l.data["loanFlag"] == "1") "是" else "否", "phoneType_Title" to if (l.data["phoneType"] == "1") "手机" else "座机",
    )
}

/** Marks lead [id] made into a client, when [me] holds it. */
fun State.leadMadeClient(me: User, id: String) {
    val lead = leads.firstOrNull { it.id == id && (it.consultant == me.id || me.level == "0") } ?: throw ApiError("获客不存在")
    lead.status = "3"
}

fun ErpServer.shareRoutes() {
    fun Call.admin(): User = state.user(this).also { if (it.level != "0") throw ApiError("无管理权限") }
    fun Call.consultants(filter: (User) -> Boolean): Page {
        val key = (param("queryString") ?: param("key")).orEmpty()
        return state.users.filter { it.level == "7" && filter(it) && (key.isEmpty() || it.realname.orEmpty().contains(key) || it.phone.contains(key)) }
            .page(this) { mapOf("id" to it.id, "phone" to it.phone, "realname" to it.realname, "orgCodeName" to it.orgCode?.let { c -> state.orgName(c) }) }
    }
    fun Call.ids(name: String) = param(name).orEmpty().split(",").filter { it.isNotBlank() }
    route("adminCustomer/list") {
        val me = admin()
        val key = param("queryString").orEmpty()
        val flag = param("shareFlag").orEmpty()
        state.customers.filter { (key.isEmpty() || it.data["name"].orEmpty().contains(key)) && (flag.isEmpty() || flag == if (it.sharedWith.isEmpty()) "0" else "1") }
            .sortedByDescending { it.createTime }
            .page(this) { c -> state.clientItem(c, me).apply { this["shareFlag"] = if (c.sharedWith.isEmpty()) "0" else "1" } }
    }
    route("adminCustomer/yxgwList") {
        admin()
        val c = state.client(this, need("id"))
        consultants { if (need("type") == "1") it.id in c.sharedWith else it.id !in c.sharedWith && it.id != c.ownerId }
    }
    route("adminCustomer/shareCustomer") {
        admin()
        val c = state.client(this, need("id"))
        val users = ids("userIds").map { id -> state.userById(id)?.takeIf { it.level == "7" } ?: throw ApiError("严选顾问不存在") }
        if (users.isEmpty()) throw ApiError("请选择严选顾问")
        c.sharedWith += users.map { it.id }
        "分享成功"
    }
    route("adminCustomer/cancelShare") {
        admin()
        val c = state.client(this, need("id"))
        if (!c.sharedWith.remove(need("userId"))) throw ApiError("未分享给该顾问")
        "取消成功"
    }
    fun Call.leads(from: List<Lead>, status: String?): Page {
        val key = param("queryString").orEmpty()
        val channel = param("channel").orEmpty()
        return from.filter { (status.isNullOrEmpty() || it.status == status) && (channel.isEmpty() || it.data["channel"] == channel) &&
            (key.isEmpty() || it.data["name"].orEmpty().contains(key)) }.sortedByDescending { it.data["createTime"] }.page(this) { state.leadItem(it) }
    }
    route("adminCustomer/onlineUserList") { admin(); leads(state.leads, param("type")) }
    route("myCustomer/onlineUserList") {
        val me = state.user(this)
        // the list's tabs: 1 waiting to be made a client, 2 made one
        val status = when (param("status")) { "1" -> "2"; "2" -> "3"; else -> null }
        leads(state.leads.filter { it.consultant == me.id }, status)
    }
    route("adminCustomer/userList") { admin(); consultants { true } }
    route("adminCustomer/shareOnlineUser") {
        admin()
        val leads = ids("ids").map { id -> state.leads.firstOrNull { it.id == id } ?: throw ApiError("获客不存在") }
        val users = ids("userIds").map { id -> state.userById(id)?.takeIf { it.level == "7" } ?: throw ApiError("严选顾问不存在") }
        if (leads.isEmpty()) throw ApiError("请选择获客")
        if (users.isEmpty()) throw ApiError("请选择分配人")
        if (leads.any { it.status != "1" }) throw ApiError("只能分配待分配的获客")
        // the leads are dealt out in turn to the chosen consultants
        leads.forEachIndexed { i, l -> l.consultant = users[i % users.size].id; l.status = "2"; l.assignTime = now() }
        "分配成功"
    }
    route("adminCustomer/onlineUserInfo") {
        val me = state.user(this)
        val id = need("id")
        state.leadItem(state.leads.firstOrNull { it.id == id && (me.level == "0" || it.consultant == me.id) } ?: throw ApiError("获客不存在"))
    }
}
