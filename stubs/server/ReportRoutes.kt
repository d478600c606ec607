// The backend replacement's new-house report endpoints (see ErpServer.kt): filing, its workflow
// nodes, reporter pickers and file upload.
package erpstub

import com.google.gson.JsonObject

private val checkTitles = mapOf("1" to "待审核", "2" to "有效报备", "3" to "无效报备", "4" to "报备超时", "5" to "到访超时")
private val followTitles = mapOf("1" to "正常跟进", "2" to "终止跟进")

/** What moves through a process's nodes, keeping each node's data under its prefix. */
interface Staged {
    val brokerId: String
    val name: String
    val phone: String
    var nodeId: String?
    val nodeData: LinkedHashMap<String, String?>
}

/** A customer reported to a project, and how far it has come in the process. */
class Report(
    val id: String, val itemId: String, override val brokerId: String, override val name: String, override val phone: String,
    val sex: String?, val visitNum: Int, val visitDate: String, val remark: String, val createTime: String,
) : Staged {
    var checkStatus = "1"
    var followStatus = "1"
    var followStatusRemark: String? = null
    override var nodeId: String? = null
    var amount: Float? = null
    var addAmount: Float? = null
    val checks = ArrayList<Map<String, String?>>()
    override val nodeData = LinkedHashMap<String, String?>()
}

class Process(seed: JsonObject) {
    val id = seed.str("id")!!
    val name = seed.str("name")!!
    /** The nodes in order: id, name and the prefix of their data keys (visit, sub, sign, full, set). */
    val nodes = seed.getAsJsonArray("nodes").map { it.asJsonObject }.map { Triple(it.str("id")!!, it.str("name")!!, it.str("prefix")!!) }
    fun node(id: String?) = nodes.firstOrNull { it.first == id }
    /** The list tabs: each node with how many of [visible] stand at it. */
    fun tabs(visible: List<Staged>) = mapOf("nodeList" to nodes.mapIndexed { i, n ->
        mapOf("id" to n.first, "name" to n.second, "nodeIndex" to i, "num" to visible.count { it.nodeId == n.first })
    })
}

fun State.loadReports(seed: JsonObject) {
    seed.getAsJsonArray("reports")?.map { it.asJsonObject }?.forEach { o ->
        val r = Report(o.str("id")!!, o.str("itemId")!!, o.str("brokerId")!!, o.str("name")!!, o.str("phone")!!, o.str("sex"),
            o.get("visitNum").asInt, o.str("visitDate")!!, o.str("remark").orEmpty(), o.str("createTime")!!)
        r.checkStatus = o.str("checkStatus") ?: "1"
        o.getAsJsonObject("nodeData")?.entrySet()?.forEach { (k, v) -> r.nodeData[k] = v.asString }
        r.nodeId = process.nodes.lastOrNull { n -> r.nodeData.containsKey("${n.third}_createBy") }?.first
        o.getAsJsonArray("checks")?.forEach { c -> r.checks += c.asJsonObject.entrySet().associate { it.key to it.value.asString } }
        reports += r
    }
}

/** Whether [user] reviews reports of project [itemId]: an administrator or one of its consultants. */
fun State.reviews(user: User, itemId: String) =
    user.level == "0" || (user.level == "7" && project(itemId).getAsJsonArray("contacts").any { it.asString == user.id })

/** Whether [user] sees [r]: its broker, the broker's agency, or a reviewer of its project. */
fun State.sees(user: User, r: Report): Boolean {
    val broker = userById(r.brokerId)
    return r.brokerId == user.id || reviews(user, r.itemId) || (user.identity != "1" && user.level != "7" && manages(user, broker?.orgCode))
}

private fun State.reportItem(r: Report): Map<String, Any?> {
    val p = project(r.itemId)
    val node = process.node(r.nodeId)
    val visit = r.nodeData["visit_status"]
    return mapOf(
        "id" to r.id, "name" to r.name, "phone" to r.phone, "sex" to r.sex, "sex_Title" to if (r.sex == "2") "女" else "男",
        "visitNum" to r.visitNum.toString(), "visitDate" to r.visitDate, "remark" to r.remark, "createTime" to r.createTime,
        "addName" to userById(r.brokerId)?.realname, "xmmc" to p.str("name"), "tgmc" to p.str("promoteName"),
        "checkStatus" to r.checkStatus, "checkStatus_Title" to checkTitles[r.checkStatus],
        "followStatus" to r.followStatus, "followStatus_Title" to followTitles[r.followStatus], "followStatusRemark" to r.followStatusRemark,
        "visitStatus" to visit, "visitStatus_Title" to when (visit) { "1" -> "有效"; "2" -> "无效"; else -> null },
        "processId" to process.id, "processId_Title" to process.name, "nodeId" to r.nodeId, "nodeId_Title" to node?.second,
    )
}

/** The new-house or remodel report [id] that the caller sees. */
private fun State.staged(call: Call, id: String): Staged =
    if (remodels.any { it.id == id }) remodel(call, id) else report(call, id)

private fun State.report(call: Call, id: String): Report {
    val me = user(call)
    return reports.firstOrNull { it.id == id && sees(me, it) } ?: throw ApiError("报备不存在")
}

fun Call.dataList(): List<Pair<String, String?>> =
    json?.getAsJsonArray("dataListVos")?.map { it.asJsonObject }?.map { it.str("codeKey")!! to it.str("value") } ?: emptyList()

fun ErpServer.reportRoutes() {
    route("filing/itemList") {
        state.user(this)
        val key = param("itemName").orEmpty()
        state.projects.filter { key.isEmpty() || it.str("name")!!.contains(key) || it.str("promoteName")!!.contains(key) }.map {
            mapOf("value" to it.str("id"), "proxyId" to it.str("id"), "text" to it.str("promoteName"), "xsjg" to it.get("price").asLong,
                "ruleId" to rule(it).str("id"), "rule" to rule(it), "visitDate" to null)
        }
    }
    route("depart/orgTree") { state.user(this); state.organizations }
    route("depart/userList") {
        state.user(this)
        val org = need("orgCode")
        state.users.filter { it.identity == "1" && it.checkStatus == "2" && it.orgCode?.startsWith(org) == true }
            .map { mapOf("id" to it.id, "realname" to (it.realname ?: it.phone)) }
    }
    route("filing/add") {
        val me = state.user(this)
        val name = need("name")
        val phone = need("phone")
        requireMobile(phone)
        val broker = state.userById(need("brokerId")) ?: throw ApiError("报备人不存在")
        val items = json?.getAsJsonArray("itemVoList")?.map { it.asJsonObject } ?: emptyList()
        if (items.isEmpty()) throw ApiError("请选择报备项目")
        for (item in items) {
            val itemId = item.str("itemId")!!
            state.project(itemId)
            if (state.reports.any { it.itemId == itemId && it.phone == phone && it.checkStatus != "3" })
                throw ApiError("该客户已在${state.project(itemId).str("promoteName")}报备")
        }
        for (item in items) {
            state.reports += Report(state.newId("F"), item.str("itemId")!!, broker.id, name, phone, null,
                param("visitNum")?.toDoubleOrNull()?.toInt() ?: 1, item.str("visitDate")!!, param("remark").orEmpty(), now())
        }
        state.messages += broker.id to "${me.realname ?: me.phone}为您报备了客户$name"
        "报备成功"
    }
    route("filing/list") {
        val me = state.user(this)
        val reviewer = me.level == "0" || me.level == "7"
        val key = param("key").orEmpty()
        val visible = state.reports.filter { state.sees(me, it) && (param("selectType") != "2" || reviewer) }
            .filter { key.isEmpty() || it.name.contains(key) || it.phone.contains(key) || state.project(it.itemId).str("promoteName")!!.contains(key) }
        val filtered = visible.filter {
            it.checkStatus.fits(param("checkStatus")) && it.followStatus.fits(param("followStatus")) &&
                it.nodeData["visit_status"].fits(param("visitStatus")) && it.nodeId.fits(param("nodeId"))
        }.sortedByDescending { it.createTime }
        val page = filtered.page(this) { state.reportItem(it) }
        Page(page.items, page.total, state.process.tabs(visible))
    }
    route("filing/info") {
        val me = state.user(this)
        val r = state.report(this, need("id"))
        val broker = state.userById(r.brokerId)
        val admin = me.level == "0"
        state.reportItem(r) + mapOf(
            "addPhone" to broker?.phone, "departName" to broker?.orgCode?.let { state.orgName(it) }, "brokerId" to r.brokerId,
            "checkList" to r.checks, "amount" to r.amount, "addAmount" to r.addAmount, "syAmount" to r.amount,
            "check" to (r.checkStatus == "1" && state.reviews(me, r.itemId)), "steps" to (r.checkStatus == "2"),
            "sy" to admin, "fy" to admin, "syBtn" to (admin && r.amount == null), "fyBtn" to (admin && r.addAmount == null),
        )
    }
    route("node/data/list") {
        val r = state.staged(this, need("mainId"))
        // the detail shows the picked building's and room's names beside their ids
        val titles = state.building(r.nodeData["sub_building"])?.let {
            mapOf("sub_building_title" to it.str("name"), "sub_house_num_title" to r.nodeData["sub_house_num"]?.removePrefix("${it.str("id")}-"))
        }
        mapOf("data" to r.nodeData + titles.orEmpty())
    }
    route("filing/check") {
        val me = state.user(this)
        val r = state.report(this, need("id"))
        if (!state.reviews(me, r.itemId)) throw ApiError("无审核权限")
        if (r.checkStatus != "1") throw ApiError("该报备已审核")
        r.checkStatus = if (need("status") == "1") "2" else "3"
        r.checks += mapOf("time" to now(), "user" to (me.realname ?: me.phone), "message" to param("message"))
        state.messages += r.brokerId to "您报备的客户${r.name}${if (r.checkStatus == "2") "已通过审核" else "未通过审核"}"
        "审核成功"
    }
    route("filing/follow/status") {
        val r = state.report(this, need("id"))
        if (r.followStatus == "2") throw ApiError("已终止跟进")
        r.followStatus = need("status")
        r.followStatusRemark = param("message")
        "操作成功"
    }
    route("filing/amount") {
        val me = state.user(this)
        if (me.level != "0") throw ApiError("无佣金权限")
        val r = state.report(this, need("id"))
        val amount = need("amount").toFloatOrNull()?.takeIf { it >= 0 } ?: throw ApiError("金额格式不正确")
        if (need("type") == "2") r.addAmount = amount else r.amount = amount
        "保存成功"
    }
    route("filing/protocol") { rule(state.project(state.report(this, need("id")).itemId)) }
    route("filing/buildList") {
        val id = need("id")
        val project = state.reports.firstOrNull { it.id == id }?.itemId?.let { state.project(it) } ?: state.project(id)
        project.getAsJsonArray("buildings").map { it.asJsonObject }.map { mapOf("value" to it.str("id"), "text" to it.str("name")) }
    }
    route("filing/unitList") {
        val buildId = need("buildId")
        val building = state.building(buildId) ?: throw ApiError("楼栋不存在")
        val taken = state.reports.mapNotNull { it.nodeData["sub_house_id"] }.toSet()
        building.getAsJsonArray("units").map { it.asString }.map { "$buildId-$it" to it }.filter { it.first !in taken }
            .map { mapOf("value" to it.first, "text" to it.second) }
    }
    route("filing/contractByHouseId") {
        val r = state.report(this, need("id"))
        val house = r.nodeData["sub_house_id"]
        mapOf("code" to "200", "msg" to if (house == null) "未查询到该房源的网签合同" else "查询成功",
            "data" to listOfNotNull(house?.let {
                mapOf("contractNo" to "HT-$it", "contractID" to "C-$it", "TRecordTime" to r.nodeData["sub_time"].orEmpty().ifEmpty { now() })
            }))
    }
    route("node/data/add") {
        val me = state.user(this)
        val r = state.staged(this, need("mainId"))
        val process = if (r is Remodel) state.remodelProcess else state.process
        val node = process.node(need("nodeId")) ?: throw ApiError("节点不存在")
        if (r is Report && r.checkStatus != "2") throw ApiError("报备未生效")
        if (r is Report && r.followStatus == "2") throw ApiError("已终止跟进")
        if (r is Remodel && !state.follows(me, r)) throw ApiError("无跟进权限")
        val index = process.nodes.indexOf(node)
        if (index > 0 && !r.nodeData.containsKey("${process.nodes[index - 1].third}_createBy"))
            throw ApiError("请先完成${process.nodes[index - 1].second}")
        dataList().forEach { (k, v) -> r.nodeData[k] = v }
        r.nodeData["${node.third}_createBy"] = me.realname ?: me.phone
        r.nodeData["${node.third}_createTime"] = now()
        if (process.nodes.indexOfFirst { it.first == r.nodeId } < index) r.nodeId = node.first
        "保存成功"
    }
    route("file/upload") {
        state.user(this)
        val (name, bytes) = files.entries.firstOrNull()?.toPair() ?: throw ApiError("请选择文件")
        val path = "/files/${state.newId("upload-")}-$name"
        state.files[path] = bytes
        // the app reads the stored file's address from the message
        Message(baseUrl + path.removePrefix("/"))
    }
}
