// The backend replacement's remodel and loan report endpoints (see ErpServer.kt): reports sent to a
// remodel company or a bank, the remodel workflow, and privacy numbers for calling a customer.
package erpstub

import com.google.gson.JsonObject

private val dataTitles = mapOf("1" to "有效", "2" to "无效")

/** A customer reported to a remodel company, followed by that company through its process. */
class Remodel(
    val id: String, override val brokerId: String, override val name: String, override val phone: String,
    val remark: String, val sysOrgCode: String, val createTime: String,
) : Staged {
    var dataStatus = "1"
    var followStatusRemark: String? = null
    var followStatusImage: String? = null
    override var nodeId: String? = null
    override val nodeData = LinkedHashMap<String, String?>()
}

/** A customer reported to a bank for a loan. */
class Loan(
    val id: String, val brokerId: String, val name: String, val phone: String, val remark: String,
    val itemAddress: String, val houseType: String, val sysOrgCode: String, val createTime: String,
)

fun State.loadRemodels(seed: JsonObject) {
    seed.getAsJsonArray("remodels")?.map { it.asJsonObject }?.forEach { o ->
        val r = Remodel(o.str("id")!!, o.str("brokerId")!!, o.str("name")!!, o.str("phone")!!, o.str("remark").orEmpty(),
            o.str("sysOrgCode")!!, o.str("createTime")!!)
        r.dataStatus = o.str("dataStatus") ?: "1"
        r.followStatusRemark = o.str("followStatusRemark")
        remodels += r
    }
}

/** Whether [user] follows [r]: an administrator, or a user of the remodel company it was sent to. */
fun State.follows(user: User, r: Remodel) = user.level == "0" || (user.level == "202" && user.orgCode == r.sysOrgCode)

/** Whether [user] sees [r]: its broker, the broker's agency, or who follows it. */
fun State.sees(user: User, r: Remodel): Boolean =
    r.brokerId == user.id || follows(user, r) || (user.identity != "1" && user.level != "7" && manages(user, userById(r.brokerId)?.orgCode))

fun State.remodel(call: Call, id: String): Remodel {
    val me = user(call)
    return remodels.firstOrNull { it.id == id && sees(me, it) } ?: throw ApiError("报备不存在")
}

private fun State.company(kind: String, orgCode: String?) =
    companies.firstOrNull { it.str("kind") == kind && it.str("orgCode") == orgCode }

private fun State.remodelItem(r: Remodel): Map<String, Any?> {
    val broker = userById(r.brokerId)
    val node = remodelProcess.node(r.nodeId)
    return mapOf(
        "id" to r.id, "name" to r.name, "phone" to r.phone, "remark" to r.remark, "createTime" to r.createTime,
        "brokerId" to r.brokerId, "brokerId_Title" to broker?.realname, "addName" to broker?.realname, "addPhone" to broker?.phone,
        "sysOrgCode" to r.sysOrgCode, "sysOrgCode_Title" to orgName(r.sysOrgCode),
        "dataStatus" to r.dataStatus, "dataStatus_Title" to dataTitles[r.dataStatus],
        "followStatusRemark" to r.followStatusRemark, "followStatusImage" to r.followStatusImage,
        "address" to listOf("qdht", "jndj", "sjsgd", "gd").firstNotNullOfOrNull { r.nodeData["${it}_address"] },
        "processId" to remodelProcess.id, "processId_Title" to remodelProcess.name,
        "nodeId" to r.nodeId, "nodeId_Title" to node?.second, "stepLast" to node?.second,
    )
}

fun ErpServer.remodelRoutes() {
    fun companies(kind: String, call: Call): List<Map<String, Any?>> {
        state.user(call)
        val name = call.param("name").orEmpty()
        return state.companies.filter { it.str("kind") == kind && it.str("departName")!!.contains(name) }.map {
            mapOf("id" to it.str("id"), "departName" to it.str("departName"), "orgCode" to it.str("orgCode"), "orgIcon" to null,
                "settleCommission" to it.get("settleCommission")?.asFloat)
        }
    }
    route("decoration/companyList") { companies("decoration", this) }
    route("loan/report/companyList") { companies("bank", this) }

    fun Call.customer(): Pair<String, String> {
        val name = need("name")
        val phone = need("phone")
        requireMobile(phone)
        return name to phone
    }
    route("decoration/add.do") {
        val me = state.user(this)
        val (name, phone) = customer()
        val broker = state.userById(need("brokerId")) ?: throw ApiError("报备人不存在")
        val company = state.company("decoration", need("sysOrgCode")) ?: throw ApiError("装修公司不存在")
        if (state.remodels.any { it.phone == phone && it.sysOrgCode == company.str("orgCode") && it.dataStatus == "1" })
            throw ApiError("该客户已报备给${company.str("departName")}")
        state.remodels += Remodel(state.newId("D"), broker.id, name, phone, param("remark").orEmpty(), company.str("orgCode")!!, now())
        state.messages += broker.id to "${me.realname ?: me.phone}为您报备了装修客户$name"
        "报备成功"
    }
    route("loan/report/add") {
        state.user(this)
        val (name, phone) = customer()
        val broker = state.userById(need("brokerId")) ?: throw ApiError("报备人不存在")
        val bank = state.company("bank", need("sysOrgCode")) ?: throw ApiError("银行不存在")
        state.loans += Loan(state.newId("L"), broker.id, name, phone, param("remark").orEmpty(), need("itemAddress"),
            need("houseType"), bank.str("orgCode")!!, now())
        "报备成功"
    }
    route("decoration/list") {
        val me = state.user(this)
        val key = param("key").orEmpty()
        val visible = state.remodels.filter { state.sees(me, it) }
            .filter { key.isEmpty() || it.name.contains(key) || it.phone.contains(key) || state.orgName(it.sysOrgCode)!!.contains(key) }
        val filtered = visible.filter {
            it.dataStatus.fits(param("dataStatus")) && it.nodeId.fits(param("nodeId")) &&
                it.sysOrgCode.fits(param("sysOrgCode")) && it.brokerId.fits(param("brokerId"))
        }.sortedByDescending { it.createTime }
        val page = filtered.page(this) { state.remodelItem(it) }
        Page(page.items, page.total, state.remodelProcess.tabs(visible))
    }
    route("decoration/info") {
        val me = state.user(this)
        val r = state.remodel(this, need("id"))
        val company = state.company("decoration", r.sysOrgCode)
        val admin = me.level == "0"
        state.remodelItem(r) + mapOf(
            "steps" to state.follows(me, r), "invalid" to (r.dataStatus == "2"), "stepStatus" to r.nodeId,
            "syAmount" to r.nodeData["qdht_sy_amount"]?.toFloatOrNull(), "fyAmount" to r.nodeData["qdht_fy_amount"]?.toFloatOrNull(),
            "syAmountLook" to admin, "fyAmountLook" to admin,
            "nodeList" to state.remodelProcess.nodes.map { mapOf("id" to it.first, "name" to it.second) },
            "processList" to listOf(mapOf("text" to state.remodelProcess.name, "value" to state.remodelProcess.id)),
            "collectCommission" to company?.get("collectCommission")?.asFloat, "settleCommission" to company?.get("settleCommission")?.asFloat,
        )
    }
    route("decoration/status") {
        val me = state.user(this)
        val r = state.remodel(this, need("id"))
        if (!state.follows(me, r)) throw ApiError("无跟进权限")
        if (r.dataStatus == "2") throw ApiError("该报备已无效")
        r.dataStatus = "2"
        r.followStatusRemark = need("remark")
        r.followStatusImage = param("image")
        "设置成功"
    }
    route("privacy/phone/getPhone") {
        val me = state.user(this)
        val customer = when (need("type")) {
            "3" -> state.remodel(this, need("id")).phone
            else -> throw ApiError("不支持的号码类型")
        }
        // a number from the privacy pool, bound to this caller and customer until released
        val bindId = state.privacyNumbers.entries.firstOrNull { it.value.second == me.phone && it.value.third == customer }?.key
            ?: state.newId("B").also { state.privacyNumbers[it] = Triple("170" + (10000000 + state.privacyNumbers.size), me.phone, customer) }
        mapOf("bindId" to bindId, "telX" to state.privacyNumbers.getValue(bindId).first)
    }
}
